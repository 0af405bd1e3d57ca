// Stand-in for Firebase Performance's log wrapper.
package perf.logging;

public final class LoggerConfig {
    public final int kind;

    public LoggerConfig(int kind) {
        this.kind = kind;
    }

    /** The one instance PerformanceLogger shares, made under this class's lock. */
    public static LoggerConfig instance;
}
