// Stand-in for Play Core's update request tasks. Built on the service, it asks the store about a
// package and completes the task with the answer; built on the connection, it runs that request
// (the connection is bound already).
package app.update;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.update.core.UpdateServiceConnection;
import app.update.error.UpdateException;

public final class UpdateRequestTask implements Runnable {
    public final Object target;
    public final TaskCompletionSource source;
    public final Object data;
    public final Object next;

    public UpdateRequestTask(UpdateService service, TaskCompletionSource source, String packageName,
            TaskCompletionSource result) {
        this.target = service;
        this.source = source;
        this.data = packageName;
        this.next = result;
    }

    public UpdateRequestTask(UpdateServiceConnection connection, TaskCompletionSource source,
            TaskCompletionSource result, UpdateRequestTask request) {
        this.target = connection;
        this.source = source;
        this.data = result;
        this.next = request;
    }

    @Override
    public void run() {
        if (target instanceof UpdateServiceConnection) {
            ((UpdateRequestTask) next).run();
            return;
        }
        UpdateServiceConnection connection = ((UpdateService) target).connection;
        UpdateService.LOGGER.info("onRequestInfo(%s)", new Object[]{data});
        if (connection == null) {
            source.trySetException(new UpdateException(-9));
            return;
        }
        try {
            PackageInfo installed = ((UpdateService) target).context.getPackageManager().getPackageInfo((String) data, 0);
            source.trySetResult(connection.requestUpdateInfo((String) data, installed.getLongVersionCode()));
        } catch (PackageManager.NameNotFoundException e) {
            source.trySetException(e);
        }
    }
}
