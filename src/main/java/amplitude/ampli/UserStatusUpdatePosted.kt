/*
 * Builds the userStatusUpdatePosted event from the required status text and optional emote and
 * pose identifiers.
 */
package amplitude.ampli

class UserStatusUpdatePosted private constructor() : BaseEvent() {
    /**
     * User has posted a status update on their own profile.
     *
     * @param statusText Textual message user entered for the status update.
     * @param emoteId Textual emote code.
     * @param poseId The representation of what the avatar is doing.
     */
    constructor(
        statusText: String,
        emoteId: String? = null,
        poseId: String? = null,
    ) : this() {
        eventType = "userStatusUpdatePosted"
        var eventPropertiesValue = mutableMapOf<String, Any?>()
        // Null identifiers are left out of the map, so a text-only post yields just statusText.
        if (emoteId != null) {
            eventPropertiesValue["emoteId"] = emoteId
        }
        if (poseId != null) {
            eventPropertiesValue["poseId"] = poseId
        }
        // The text is stored as given, with no length or emptiness check.
        eventPropertiesValue["statusText"] = statusText
        eventProperties = eventPropertiesValue
    }
}
