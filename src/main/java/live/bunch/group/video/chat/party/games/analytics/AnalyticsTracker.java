/*
 * Sink for named events, with or without properties; AnalyticsManager calls only the two-argument
 * form.
 */
package live.bunch.group.video.chat.party.games.analytics;

import java.util.Map;

import javax.annotation.Nonnull;

public interface AnalyticsTracker {
    void track(@Nonnull String eventName);
    void track(@Nonnull String eventName, @Nonnull Map<String, Object> eventProperties);
}
