// Stand-in for Play services' PendingResultUtil status listener: ends the task with the converted
// response, or with an ApiException for a failed status.
package w3;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import I3.e_2;

public final class s_2 {
    private final TaskCompletionSource<Object> source;
    private final m_2 converter;

    public s_2(e_2 call, TaskCompletionSource<Object> source, m_2 converter) {
        this.source = source;
        this.converter = converter;
    }

    public void a(Status status) {
        if (status.isSuccess()) {
            source.trySetResult(converter.a);
        } else {
            source.trySetException(new ApiException(status));
        }
    }
}
