/*
 * Runs a task according to mode: 0 passes it to the disk-IO pool of the shared ArchTaskExecutor,
 * and any other mode runs it at once on the calling thread.
 */
package executor;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final int mode;

    public MainThreadExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable r) {
        switch (this.mode) {

            case 0:
                DefaultTaskExecutor executor = ArchTaskExecutor.getInstance().defaultTaskExecutor;
                executor.diskIoExecutor.execute(r);
                break;
            default:
                r.run();
                break;
        }
    }
}
