// Stand-in for the image library's state of a pooled object.
package pooling;

public final class PoolState {
}
