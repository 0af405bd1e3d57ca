/*
 * Callbacks that report an event code, a dismissal, or a code with a label.
 */
package app.listener;

import app.event.EventSource;

public interface ViewEventListener {
    void onEvent(EventSource source, int code);

    void onEventDismissed(EventSource source, int code);

    void onEventWithLabel(EventSource source, int code, String label);
}
