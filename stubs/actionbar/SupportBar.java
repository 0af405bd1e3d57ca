// Stand-in for AppCompat's ActionBar: the calls the main screen makes on its support action bar.
package actionbar;

public abstract class SupportBar {
    /** setDisplayShowTitleEnabled(false) */
    public abstract void hideTitle();

    /** onDestroy: lets go of the views it wired, before another bar takes its place. */
    public void release() {
    }
}
