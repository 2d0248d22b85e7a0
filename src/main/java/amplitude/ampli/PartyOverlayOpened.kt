/*
 * Event with no properties; construction only sets its partyOverlayOpened type.
 */
package amplitude.ampli

class PartyOverlayOpened: BaseEvent() {
    init {
        eventType = "partyOverlayOpened"
    }
}
