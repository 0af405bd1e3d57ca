// Stand-in for FontsContractCompat's content provider client wrapper: its close.
package resources;

public interface Releasable {
    void close();
}
