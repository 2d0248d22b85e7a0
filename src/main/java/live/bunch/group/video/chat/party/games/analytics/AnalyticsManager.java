/*
 * Collects analytics events and forwards them to one AnalyticsTracker. trackEvent sends an event
 * at once if init has supplied a tracker; otherwise it stores the event in an in-memory table
 * keyed by name. registerEvent, updateEventProperty and unregisterEvent also work on that table.
 * wrapUpEvents adds the game session duration to the hangout session event, then tracks every
 * stored event and empties the table.
 */
package live.bunch.group.video.chat.party.games.analytics;

import androidx.annotation.VisibleForTesting;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class AnalyticsManager {

    private static final AnalyticsManager instance = new AnalyticsManager();

    public static AnalyticsManager getInstance() {
        return instance;
    }

    /**
     * Null until init runs; while it is null, trackEvent stores events and wrapUpEvents throws the
     * stored ones away.
     */
    @Nullable
    private AnalyticsTracker mAnalyticsTracker;

    /**
     * One event per name: registering a name again replaces the earlier event, and for a timed
     * event that restarts its clock.
     */
    private final Map<String, AnalyticsEvent> mEvents = new HashMap<>();

    @VisibleForTesting
    protected AnalyticsManager() {
    }

    public void init(@Nonnull AnalyticsTracker analyticsTracker) {
        this.mAnalyticsTracker = analyticsTracker;
    }

    public void trackEvent(@Nonnull String eventName, @Nullable Map<String, ?> eventProperties) {
        if (eventName.isEmpty()) {
            return;
        }

        Map<String, Object> eventMap = new HashMap<>();
        eventMap.put("eventName", eventName);   // The event name is used for de-duplication if we use in-memory
        // This whole wrapper map becomes the stored event's property map; no type key is set, so
        // events stored from here are never timed.
        eventMap.put("properties", eventProperties == null ? new HashMap<>() : eventProperties);

        if (mAnalyticsTracker != null) {
            // If the tracker is ready to be used send the track event.
            mAnalyticsTracker.track(eventName, eventMap);
        } else {
            // Otherwise the event will be stored in-memory and sent once wrapUpEvents is called
            registerEvent(eventMap);
        }
    }

    public void registerEvent(@Nonnull Map<String, Object> eventMap) {
        String eventName = getStringValue(eventMap, "eventName");
        if (eventName.isEmpty()) {
            return;
        }

        AnalyticsEvent analyticsEvent;
        // Only a String type equal to timed, ignoring case, makes a TimedAnalyticsEvent; a missing
        // type gives a plain event.
        if ("timed".equalsIgnoreCase((String) eventMap.get("type"))) {
            analyticsEvent = new TimedAnalyticsEvent(eventMap);
        } else {
            analyticsEvent = new AnalyticsEvent(eventMap);
        }

        mEvents.put(eventName, analyticsEvent);
    }

    public void unregisterEvent(@Nonnull Map<String, Object> eventMap) {
        String eventName = getStringValue(eventMap, "eventName");
        if (eventName.isEmpty()) {
            return;
        }

        mEvents.remove(eventName);
    }

    public void updateEventProperty(@Nonnull Map<String, Object> eventProperty) {
        String eventName = getStringValue(eventProperty, "eventName");
        if (eventName.isEmpty()) {
            return;
        }

        AnalyticsEvent analyticsEvent = mEvents.get(eventName);
        if (analyticsEvent != null) {
            // The whole map, eventName key included, is merged in and overwrites equal keys; names
            // not registered are ignored.
            analyticsEvent.updateProperties(eventProperty);
        }
    }

    public void wrapUpEvents() {
        if (mAnalyticsTracker != null) {
            updateHangoutSessionTotalGameDurationIfNeeded();

            for (Map.Entry<String, AnalyticsEvent> analyticsEntry : mEvents.entrySet()) {
                // Properties are read here, so a timed event's duration runs up to this call, and
                // the hangout total was already updated above.
                mAnalyticsTracker.track(analyticsEntry.getKey(), analyticsEntry.getValue().getAnalyticsProperties());
            }
        }

        // Runs even without a tracker, so events stored before init are dropped here.
        mEvents.clear();
    }

    /**
     *  When both a Left Hangout Session and a Left Game Session event are registered, adds the game session's
     *  duration to the hangout session's totalGameSessionsDuration property before all events are tracked.
     */
    private void updateHangoutSessionTotalGameDurationIfNeeded() {
        AnalyticsEvent leftHangoutSessionEvent = mEvents.get("Left Hangout Session");
        AnalyticsEvent leftGameSessionEvent = mEvents.get("Left Game Session");

        if (leftHangoutSessionEvent != null && leftGameSessionEvent != null) {
            long gameDuration = getLongValue(leftGameSessionEvent.getAnalyticsProperties(), "duration");
            long existingGameDuration = getLongValue(leftHangoutSessionEvent.getAnalyticsProperties(), "totalGameSessionsDuration");
            // E.g. a game duration of 12 and an existing total of 30 store 42; a missing value
            // counts as 0.
            leftHangoutSessionEvent.updateProperties(Collections.singletonMap("totalGameSessionsDuration", gameDuration + existingGameDuration));
        }
    }

    @Nonnull
    private <K> String getStringValue(@Nonnull Map<K, Object> map, K key) {
        Object value =  map.get(key);
        // Missing or non-String values give an empty string, which callers treat as no event.
        return value instanceof String ? (String)value : "";
    }

    private <K> long getLongValue(@Nonnull Map<K, Object> map, K key) {
        Object value =  map.get(key);
        // Missing or non-numeric values count as 0; fractions are truncated.
        return value instanceof Number ? ((Number)value).longValue() : 0L;
    }
}
