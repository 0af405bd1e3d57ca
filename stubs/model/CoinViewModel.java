// Stand-in for an AndroidX view model that holds no state of its own (like LoaderManager's LoaderViewModel).
package model;

import androidx.lifecycle.S_2;

public final class CoinViewModel extends S_2 {
}
