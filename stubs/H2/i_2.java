// Stand-in for Google's transport runtime TransportContext: a backend name (a) and a priority (c).
package H2;

import E2.c_2;

public final class i_2 {
    public final String a;
    public final c_2 c;

    public i_2(String backendName, c_2 priority) {
        this.a = backendName;
        this.c = priority;
    }

    /** withPriority: the same backend at another priority. */
    public i_2 b(c_2 priority) {
        return new i_2(a, priority);
    }
}
