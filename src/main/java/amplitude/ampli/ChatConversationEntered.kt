package amplitude.ampli

import live.bunch.metrics.metricsEventSource
import live.bunch.metrics.metricsTrackingSource

/*
 * Chat - Conversation Entered
 *
 * Description: "This event is triggered when user opens a chat conversation"
 */
class ChatConversationEntered(
    chatType: ChatType, // Chat Type - The type of chat.
    eventSource: String = metricsEventSource(), // Tracking Source - Defines what caused the event
    numConversationMembers: Int, // Num Conversation Members - How many people are part of the conversation
    numUnreadMessagesInConversation: Int, // Num Unread Messages In Conversation - The number of unseen messages in the chat conversation when it was opened.
    timeSinceAppStartedMilliseconds: Int = -1, // Time Since App Started Milliseconds - The time from the app launch until the user opened the conversation
    trackingSource: String = metricsTrackingSource(), // Trigger Feature - Defines which feature caused the event to fire.
    wasThereAMessageInTheChat: Boolean, // Was There A Message In The Chat - Whether there was at least one message sent during entering to exiting the chat
    clubId: String? = null, // Club Id - id of the club
    clubName: String? = null, // Club Name - name of the club
    currentActivityType: CurrentActivityType? = null, // Current Activity Type - The Activity type user is currently using.
    isFriendOnline: Boolean? = null, // Was Friend Online When Entering - Whether marker of friend being online was displayed in the conversation while user enters it
    numUnreadConversations: Int? = -1, // Num Unread Conversations When Entering - The number of all the unread conversations when the user entered the conversation
    numUnreadMessages: Int? = -1, // Num Unread Messages - The number of unread messages when the user entered the conversation
    thermalState: ThermalState? = ThermalState.NOMINAL, // Thermal State - Current thermal state
    timeSinceUiStartedMilliseconds: Int? = -1 // Time Since Ui Started Milliseconds - The time from the start of UI until the user opened the conversation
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

    // eventSource and trackingSource defaults call metricsEventSource and metricsTrackingSource at
    // construction time, so each event captures them when it is built.
    init {
        eventType = "chatConversationEntered"

        // Format event properties
        val eventPropertiesDict = mutableMapOf<String, Any?>().apply {

            // Chat Type - The type of chat.
            put("chatType", chatType.value)
            // The club keys appear only when given, unlike currentActivityType, which is always
            // present even when null.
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
            // With no default, isFriendOnline is omitted unless a caller sets it.
            if (isFriendOnline != null) {// Was Friend Online When Entering - Whether marker of friend being online was displayed in the conversation while user enters it
                put("isFriendOnline", isFriendOnline)
            }

            // Num Conversation Members - How many people are part of the conversation
            put("numConversationMembers", numConversationMembers)
            // -1 is the default and is sent; null is needed to leave the key out.
            if (numUnreadConversations != null) {// Num Unread Conversations When Entering - The number of all the unread conversations when the user entered the conversation
                put("numUnreadConversations", numUnreadConversations)
            }
            if (numUnreadMessages != null) {// Num Unread Messages - The number of unread messages when the user entered the conversation
                put("numUnreadMessages", numUnreadMessages)
            }

            // Num Unread Messages In Conversation - The number of unseen messages in the chat conversation when it was opened.
            put("numUnreadMessagesInConversation", numUnreadMessagesInConversation)
            // The string value is stored, not the enum, and the key is omitted only for an
            // explicit null.
            if (thermalState != null) {// Thermal State - Current thermal state
                put("thermalState", thermalState.value)
            }

            // Time Since App Started Milliseconds - The time from the app launch until the user opened the conversation
            put("timeSinceAppStartedMilliseconds", timeSinceAppStartedMilliseconds)
            // The map key spells UI in capitals while the parameter uses Ui; the key must stay as
            // written to match the sent property name.
            if (timeSinceUiStartedMilliseconds != null) {// Time Since Ui Started Milliseconds - The time from the start of UI until the user opened the conversation
                put("timeSinceUIStartedMilliseconds", timeSinceUiStartedMilliseconds)
            }

            // Trigger Feature - Defines which feature caused the event to fire.
            put("trackingSource", trackingSource)

            // Was There A Message In The Chat - Whether there was at least one message sent during entering to exiting the chat
            put("wasThereAMessageInTheChat", wasThereAMessageInTheChat)
        }

        // timeSinceAppStartedMilliseconds is non-nullable with a default of -1, so it is always
        // sent.
        eventProperties = eventPropertiesDict
    }
}
