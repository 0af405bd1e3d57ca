/*
 * Makes dismissals a no-op, so subclasses implement only onEvent and onEventWithLabel.
 */
package app.listener;

import app.event.EventSource;

public abstract class ViewEventAdapter implements ViewEventListener {
    @Override
    public void onEventDismissed(EventSource view, int trigger) {
    }
}
