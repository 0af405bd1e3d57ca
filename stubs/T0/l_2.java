// Stand-in for AndroidX Work's DirectExecutor: runs each task on the calling thread.
package T0;

import java.util.concurrent.Executor;

public enum l_2 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
