// Stand-in for Google's transport runtime SynchronizationGuard.CriticalSection: work run under the store's guard.
package P2;

public interface b_2 {
    Object d();
}
