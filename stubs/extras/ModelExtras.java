// Stand-in for AndroidX lifecycle's CreationExtras (the extras a view model is created with).
package extras;

public class ModelExtras {
}
