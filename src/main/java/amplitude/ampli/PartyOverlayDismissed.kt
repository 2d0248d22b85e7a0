/*
 * Builds the partyOverlayDismissed event, recording how long the overlay stayed open as a required
 * millisecond count.
 */
package amplitude.ampli

class PartyOverlayDismissed private constructor() : BaseEvent() {
    /**
     * Party overlay is dismissed.
     *
     * @param durationSinceOverlayOpenedMilliseconds Milliseconds elapsed since `partyOverlayOpened` event.
     */
    constructor(
        durationSinceOverlayOpenedMilliseconds: Int,
    ) : this() {
        eventType = "partyOverlayDismissed"
        var eventPropertiesValue = mutableMapOf<String, Any?>()
        // The Int is stored exactly as it is passed, with no range check.
        eventPropertiesValue["durationSinceOverlayOpenedMilliseconds"] = durationSinceOverlayOpenedMilliseconds
        eventProperties = eventPropertiesValue
    }
}
