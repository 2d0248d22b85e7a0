/*
 * Builds the event for completing the onboarding Add Friends step, with an optional count of
 * selected users.
 */
package amplitude.ampli

class OnboardingAddFriendsStepCompleted private constructor() : BaseEvent() {
    /**
     * Add Friends step is completed.
     *
     * @param numBunchUsersSelected Number of users added before completing this step. Leave the field blank if the step is skipped.
     */
    constructor(
        numBunchUsersSelected: Int? = null,
    ) : this() {
        eventType = "onboardingAddFriendsStepCompleted"
        var eventPropertiesValue = mutableMapOf<String, Any?>()
        // A null count leaves the key out entirely, because the map's values are non-nullable and
        // cannot hold null.
        if (numBunchUsersSelected != null) {
            eventPropertiesValue["numBunchUsersSelected"] = numBunchUsersSelected
        }
        eventProperties = eventPropertiesValue
    }
}
