/*
 * Builds the viewedFriendProfile event from the friend's ID, whether a status update was shown,
 * and the actions taken.
 */
package amplitude.ampli

class ViewedFriendProfile private constructor() : BaseEvent() {
    /**
     * A user viewed a friend's profile.
     *
     * @param friendId ID of the viewed friend.
     * @param hasStatusUpdate Whether the friend's profile showed a status update.
     * @param profileActivities Actions the user took on the friend profile.
     */
    constructor(
        friendId: String,
        hasStatusUpdate: Boolean,
        profileActivities: Array<String>,
    ) : this() {
        eventType = "viewedFriendProfile"
        var eventPropertiesValue = mutableMapOf<String, Any?>()
        // The key is friendID, the same spelling that FriendStatusUpdateReplied uses.
        eventPropertiesValue["friendID"] = friendId
        eventPropertiesValue["hasStatusUpdate"] = hasStatusUpdate
        // The array reference itself is stored, so any later change the caller makes to it shows
        // in the map.
        eventPropertiesValue["profileActivities"] = profileActivities
        eventProperties = eventPropertiesValue
    }
}
