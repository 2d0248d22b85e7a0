package amplitude.ampli

import live.bunch.metrics.metricsEventSource
import live.bunch.metrics.metricsTrackingSource

/**
 * Exiting Tab.
 *
 *    Event Description: This event will track when the user leaves any tab.
 *
 */
public class TabsTabExited : BaseEvent {

    private constructor() : super()

    /**
     * @param durationMilliseconds Duration of the tab being open
     * @param eventSource The event source from where the screen was triggered.
     * @param screenName Name of the screen.
     * @param tabName Name of the current tab the user is on
     * @param trackingSource The tracking source of the event.
     */
    public constructor(
        durationMilliseconds: Int,
        eventSource: String = metricsEventSource(),
        screenName: String,
        tabName: String,
        trackingSource: String = metricsTrackingSource(),
    ) : this() {
        // Paired with tabsTabEntered; tabName here names the tab being left, matching the tabName
        // sent on entry.
        this.eventType = "tabsTabExited"
        this.eventProperties = mutableMapOf()
        // durationMilliseconds is required and an Int, so durations above about 24.8 days cannot
        // be represented.
        eventProperties!!["durationMilliseconds"] = durationMilliseconds
        eventProperties!!["eventSource"] = eventSource
        eventProperties!!["screenName"] = screenName
        eventProperties!!["tabName"] = tabName
        eventProperties!!["trackingSource"] = trackingSource
    }
}
