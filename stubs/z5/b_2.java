// Stand-in for Firebase components' Provider.
package z5;

public interface b_2 {
}
