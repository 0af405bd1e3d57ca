// Stand-in for Google's transport runtime PersistedEvent: row id (a), transport context (b) and event (c).
package O2;

import H2.i_2;

import java.util.HashMap;
import java.util.Map;

public final class b_2 {
    public final long a;
    public final i_2 b;
    public final Event c;

    public b_2(long id, i_2 transportContext, Event event) {
        this.a = id;
        this.b = transportContext;
        this.c = event;
    }

    /** The event: its metadata by name. c() is toBuilder, so the stored event is never changed. */
    public static final class Event {
        public final Map<String, String> a;

        public Event(Map<String, String> metadata) {
            this.a = metadata;
        }

        public Builder c() {
            return new Builder(new HashMap<>(a));
        }
    }

    public static final class Builder {
        private final Map<String, String> metadata;

        Builder(Map<String, String> metadata) {
            this.metadata = metadata;
        }

        /** addMetadata */
        public void a(String name, String value) {
            metadata.put(name, value);
        }

        /** build */
        public Event c() {
            return new Event(metadata);
        }
    }
}
