// Stand-in for a library's handler of a finished task's result.
package state;

import android.util.Log;

public final class TaskResults {
    private TaskResults() {
    }

    public static void process(Object result) {
        Log.d("TaskResults", "task result: " + result);
    }
}
