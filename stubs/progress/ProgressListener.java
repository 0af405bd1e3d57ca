// Stand-in for the download library's progress listener.
package progress;

public interface ProgressListener {
    void onProgress(int progress);
}
