/*
 * Keeps one event's property map, which later updates merge into, and hands out copies of it for
 * reading.
 */
package live.bunch.group.video.chat.party.games.analytics;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;

public class AnalyticsEvent {

    protected final Map<String, Object> properties;

    public AnalyticsEvent(@Nonnull Map<String, Object> properties) {
        // The given map itself is kept, not a copy, so updateProperties also writes into the
        // caller's map.
        this.properties = Objects.requireNonNull(properties);
    }

    public void updateProperties(@Nonnull Map<String, Object> newProperties) {
        properties.putAll(newProperties);
    }

    @Nonnull
    public Map<String, Object> getAnalyticsProperties() {
        return new HashMap<>(properties);
    }
}
