/*
 * Builds the event for finishing the onboarding contacts step, always recording the user's action
 * and adding up to three counts. Each count is written only when it is non-null, so a skipped step
 * with no counts carries just userAction.
 */
package amplitude.ampli

class OnboardingContactsStepCompleted private constructor() : BaseEvent() {
    /**
     * Contacts Step Completed: This is the step where the user gives contacts permission and selects users.
     *
     * @param userAction Did the user grant permission to access their contacts, or skip the step.
     * @param numBunchUsersSelected Number of users added before completing this step. Leave the field blank if the step is skipped.
     * @param numContactsSelected Number of contacts selected before completing this step. Leave the field blank if the step is skipped.
     * @param numInvitationsSent Number of phone contacts invited before completing this step. Leave the field blank if the step is skipped.
     */
    constructor(
        userAction: UserAction,
        numBunchUsersSelected: Int? = null,
        numContactsSelected: Int? = null,
        numInvitationsSent: Int? = null,
    ) : this() {
        eventType = "onboardingContactsStepCompleted"
        var eventPropertiesValue = mutableMapOf<String, Any?>()
        // For example, userAction COMPLETED with numContactsSelected 3 and the other counts null
        // yields numContactsSelected=3 and userAction=completed.
        if (numBunchUsersSelected != null) {
            eventPropertiesValue["numBunchUsersSelected"] = numBunchUsersSelected
        }
        if (numContactsSelected != null) {
            eventPropertiesValue["numContactsSelected"] = numContactsSelected
        }
        if (numInvitationsSent != null) {
            eventPropertiesValue["numInvitationsSent"] = numInvitationsSent
        }
        eventPropertiesValue["userAction"] = userAction.value
        eventProperties = eventPropertiesValue
    }

    /**
     * This enum is separate from the one in OnboardingContactsInviteStepCompleted, although its
     * values match.
     */
    enum class UserAction(val value: String) {
        SKIPPED("skipped"),
        COMPLETED("completed"),
    }
}
