// Stand-in for the Zoom client's internal event-tracking parameters; only the members com.belrozo.videobox calls.
package com.belrozo.videobox;

import java.util.HashMap;
import java.util.Map;

public final class EventTracking {
    public static final class EventTrackParams {
        public final int[] eventIds;
        public final int userRole;
        public final Map<Integer, Object> values;

        EventTrackParams(int[] eventIds, int userRole, Map<Integer, Object> values) {
            this.eventIds = eventIds;
            this.userRole = userRole;
            this.values = values;
        }

        public static final class EventTrackBuilder {
            private int[] eventIds = new int[3];
            private int userRole;
            private final Map<Integer, Object> values = new HashMap<>();

            public EventTrackBuilder setEventIds(int source, int location, int name) { eventIds = new int[] {source, location, name}; return this; }
            public EventTrackBuilder setUserRole(int role) { userRole = role; return this; }
            public EventTrackBuilder putBoolean(int key, boolean value) { values.put(key, value); return this; }
            public EventTrackBuilder putLong(int key, long value) { values.put(key, value); return this; }
            public EventTrackBuilder putString(int key, String value) { values.put(key, value); return this; }
            public EventTrackParams build() { return new EventTrackParams(eventIds, userRole, new HashMap<>(values)); }
        }
    }
}
