// Stand-in for Firebase's LibraryVersion: a name (a) and version (b) for the user agent.
package V5;

public final class a_2 {
    public final String a;
    public final String b;

    public a_2(String name, String version) {
        this.a = name;
        this.b = version;
    }
}
