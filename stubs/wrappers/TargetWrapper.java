// Stand-in for the image library's target wrapper: the list row a download reports to.
package wrappers;

public final class TargetWrapper {
    public Object itemHolder;
}
