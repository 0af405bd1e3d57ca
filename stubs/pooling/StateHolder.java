// Stand-in for the image library's pooled object that exposes its pool state.
package pooling;

public interface StateHolder {
    PoolState getState();
}
