// Stand-in for kotlinx.coroutines' Deferred: a job with a result.
package A7;

public interface I_2 extends s0_2 {
    /** getCompleted */
    Object c();
}
