package amplitude.ampli

import live.bunch.metrics.metricsEventSource
import live.bunch.metrics.metricsTrackingSource

/*
 * Chat - Conversation Exited
 *
 * Description: "This event is triggered when user exits a chat conversation"
 */
class ChatConversationExited(
    chatType: ChatType, // Chat Type - The type of chat.
    eventSource: String = metricsEventSource(), // Tracking Source - Defines what caused the event
    numConversationMembers: Int, // Num Conversation Members - How many people were part of the conversation upon exit
    numReceivedMessages: Int, // Num Received Messages - The number of messages user received in this conversation
    numSentMessages: Int, // Num Sent Messages - The number of messages user sent in this conversation
    timeSinceAppStartedMilliseconds: Int = -1, // Time Since App Started Milliseconds
    trackingSource: String = metricsTrackingSource(), // Trigger Feature - Defines which feature caused the event to fire.
    clubId: String? = null, // Club Id - id of the club
    clubName: String? = null, // Club Name - name of the club
    currentActivityType: CurrentActivityType? = null, // Current Activity Type - The Activity type user is currently using.
    numUnreadConversations: Int? = -1, // Num Unread Conversations When Exiting - The number of all the unread conversations when the user exited the conversation
    numUnreadMessages: Int? = -1, // Num Unread Messages - The number of unread messages when the user exited the conversation.
    thermalState: ThermalState? = ThermalState.NOMINAL, // Thermal State - Current thermal state
    timeSinceUiStartedMilliseconds: Int? = -1, // Time Since Ui Started Milliseconds
    wasFriendEverOnline: Boolean? = null // Was Friend Online During Stay - Whether a friend was online during user's stay in the conversation
) : BaseEvent() {
    // Only the value strings reach the properties map; renaming a constant is harmless but
    // changing a string changes the sent data.
    enum class ChatType(val value: String) {
        GROUP("group"),
        FRIEND("friend"),
        CLUB("club")
    }

    enum class CurrentActivityType(val value: String) {
        YOUTUBE("youtube"),
        EXTERNAL_GAME("externalGame"),
        PHOTOBOOTH("photobooth")
    }

    // NOMINAL is also the parameter default, so nominal is sent unless a caller passes another
    // state or null.
    enum class ThermalState(val value: String) {
        NOMINAL("nominal"),
        FAIR("fair"),
        SERIOUS("serious"),
        CRITICAL("critical")
    }

    // The metrics source defaults are evaluated at construction, so they reflect the state when
    // the exit event is built.
    init {
        eventType = "chatConversationExited"

        // Format event properties
        val eventPropertiesDict = mutableMapOf<String, Any?>().apply {

            // Chat Type - The type of chat.
            put("chatType", chatType.value)
            if (clubId != null) {// Club Id - id of the club
                put("clubId", clubId)
            }
            if (clubName != null) {// Club Name - name of the club
                put("clubName", clubName)
            }

            // Current Activity Type - The Activity type user is currently using.
            put("currentActivityType", currentActivityType?.value)

            // Tracking Source - Defines what caused the event
            put("eventSource", eventSource)

            // Num Conversation Members - How many people were part of the conversation upon exit
            put("numConversationMembers", numConversationMembers)

            // Num Received Messages - The number of messages user received in this conversation
            put("numReceivedMessages", numReceivedMessages)

            // Num Sent Messages - The number of messages user sent in this conversation
            put("numSentMessages", numSentMessages)
            // -1 is the default and is sent; only an explicit null leaves the key out.
            if (numUnreadConversations != null) {// Num Unread Conversations When Exiting - The number of all the unread conversations when the user exited the conversation
                put("numUnreadConversations", numUnreadConversations)
            }
            if (numUnreadMessages != null) {// Num Unread Messages - The number of unread messages when the user exited the conversation.
                put("numUnreadMessages", numUnreadMessages)
            }
            if (thermalState != null) {// Thermal State - Current thermal state
                put("thermalState", thermalState.value)
            }

            // Time Since App Started Milliseconds
            put("timeSinceAppStartedMilliseconds", timeSinceAppStartedMilliseconds)
            // The key uses UI in capitals, unlike the parameter name, and must stay as written.
            if (timeSinceUiStartedMilliseconds != null) {// Time Since Ui Started Milliseconds
                put("timeSinceUIStartedMilliseconds", timeSinceUiStartedMilliseconds)
            }

            // Trigger Feature - Defines which feature caused the event to fire.
            put("trackingSource", trackingSource)
            // wasFriendEverOnline has no default, so it is sent only when a caller supplies it.
            if (wasFriendEverOnline != null) {// Was Friend Online During Stay - Whether a friend was online during user's stay in the conversation
                put("wasFriendEverOnline", wasFriendEverOnline)
            }
        }

        // timeSinceAppStartedMilliseconds is non-nullable, so its key is always present, with -1
        // when not given.
        eventProperties = eventPropertiesDict
    }
}
