/*
 * Event with no properties; construction only sets its contactInvitationSent type.
 */
package amplitude.ampli

class ContactInvitationSent: BaseEvent() {
    init {
        eventType = "contactInvitationSent"
    }
}
