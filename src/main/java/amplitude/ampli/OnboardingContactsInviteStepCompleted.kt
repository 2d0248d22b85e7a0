/*
 * Builds the event for finishing the onboarding contacts-invite step, recording whether the user
 * skipped or completed it and, optionally, how many invitations were sent.
 */
package amplitude.ampli

class OnboardingContactsInviteStepCompleted private constructor() : BaseEvent() {
    /**
     * Invite Step is completed: This is the step where the user can invite their contacts.
     *
     * @param userAction Did the user invite their contacts or skipped this step.
     * @param numInvitationsSent Number of phone contacts invited before completing this step. Leave the field blank if the step is skipped.
     */
    constructor(
        userAction: UserAction,
        numInvitationsSent: Int? = null,
    ) : this() {
        eventType = "onboardingContactsInviteStepCompleted"
        var eventPropertiesValue = mutableMapOf<String, Any?>()
        // A null count leaves numInvitationsSent out of the map, so a skipped step with no count
        // yields only userAction.
        if (numInvitationsSent != null) {
            eventPropertiesValue["numInvitationsSent"] = numInvitationsSent
        }
        eventPropertiesValue["userAction"] = userAction.value
        eventProperties = eventPropertiesValue
    }

    /**
     * Maps each outcome to the string stored under userAction.
     */
    enum class UserAction(val value: String) {
        SKIPPED("skipped"),
        COMPLETED("completed"),
    }
}
