// Stand-in for AndroidX WorkManager's WorkerParameters, which WorkManager hands to each worker it makes.
package androidx.work;

public final class WorkerParameters {
}
