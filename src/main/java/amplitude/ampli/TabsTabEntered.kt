package amplitude.ampli

import live.bunch.metrics.metricsEventSource
import live.bunch.metrics.metricsTrackingSource

/**
 * Entering Tab.
 *
 *    Event Description: This event will track when the user enters any tab
 *
 */
public class TabsTabEntered : BaseEvent {

    private constructor() : super()

    /**
     * @param eventSource The event source from where the screen was triggered.
     * @param screenName Name of the screen.
     * @param tabName Name of the current tab the user is on
     * @param trackingSource The tracking source of the event.
     * @param previousTabName The tab the user was previously on
     */
    public constructor(
        eventSource: String = metricsEventSource(),
        screenName: String,
        tabName: String,
        trackingSource: String = metricsTrackingSource(),
        previousTabName: String? = null,
    ) : this() {
        // Paired with tabsTabExited; both carry screenName and tabName so entry and exit of the
        // same tab can be matched.
        this.eventType = "tabsTabEntered"
        this.eventProperties = mutableMapOf()
        eventProperties!!["eventSource"] = eventSource
        // previousTabName is omitted rather than sent as null when absent, for instance on the
        // first tab entered.
        previousTabName?.let { eventProperties!!["previousTabName"] = previousTabName }
        eventProperties!!["screenName"] = screenName
        eventProperties!!["tabName"] = tabName
        eventProperties!!["trackingSource"] = trackingSource
    }
}
