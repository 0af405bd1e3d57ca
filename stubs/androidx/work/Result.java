// Stand-in for AndroidX WorkManager's ListenableWorker.Result.
package androidx.work;

public final class Result {
    private static final Result SUCCESS = new Result();

    public static Result success() {
        return SUCCESS;
    }
}
