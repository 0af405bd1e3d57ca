// Stand-in for an AndroidX view model that holds no state of its own (like LoaderManager's LoaderViewModel).
package model;

import androidx.lifecycle.ViewModel;

public final class CoinViewModel extends ViewModel {
}
