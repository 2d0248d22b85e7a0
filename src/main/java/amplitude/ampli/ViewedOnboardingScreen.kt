/*
 * Builds the viewedOnboardingScreen event, sent when the onboarding start or landing screen is
 * shown.
 */
package amplitude.ampli

class ViewedOnboardingScreen private constructor() : BaseEvent() {
    /**
     * A user viewed the onboarding screen.
     *
     * @param isMigration Whether the screen was opened to migrate an existing account.
     */
    constructor(
        isMigration: Boolean,
    ) : this() {
        eventType = "viewedOnboardingScreen"
        eventProperties = mutableMapOf("isMigration" to isMigration)
    }
}
