// Stand-in for Firebase components' Deferred.DeferredHandler: told once the provider is available.
package z5;

public interface a_2 {
    void a(b_2 provider);
}
