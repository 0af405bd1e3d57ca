// Stand-in for Firebase components' ComponentFactory: makes a component from the container.
package Y4;

import Z2.o_2;

public interface c_2 {
    Object k(o_2 container);
}
