// Stand-in for Crashlytics' StackTraceTrimmingStrategy.
package trace;

public interface StackTraceTrimmer {
    StackTraceElement[] trim(StackTraceElement[] elements);
}
