/*
 * Builds a friendStatusUpdateReplied event whose only property is the given friend ID.
 */
package amplitude.ampli

class FriendStatusUpdateReplied private constructor() : BaseEvent() {
    /**
     * Use to track when a user replies to a friend's status update.
     *
     * @param friendId ID of the friend whose status update was replied to.
     */
    constructor(
        friendId: String,
    ) : this() {
        eventType = "friendStatusUpdateReplied"
        var eventPropertiesValue = mutableMapOf<String, Any?>()
        // The stored key is spelled friendID, which differs from the parameter name friendId.
        eventPropertiesValue["friendID"] = friendId
        eventProperties = eventPropertiesValue
    }
}
