/*
 * Event with no properties; construction only sets its accountUsernameUpdated type.
 */
package amplitude.ampli

class AccountUsernameUpdated: BaseEvent() {
    init {
        eventType = "accountUsernameUpdated"
    }
}
