/*
 * Event with no properties; construction only sets its accountNameUpdated type.
 */
package amplitude.ampli

class AccountNameUpdated: BaseEvent() {
    init {
        eventType = "accountNameUpdated"
    }
}
