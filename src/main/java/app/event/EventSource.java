package app.event;

/**
 * Marks a view or component that reports events to an app.listener.ViewEventListener.
 */
public interface EventSource {
}
