/*
 * Builds the account-upgraded onboarding event, whose only property is the required gameKey stored
 * under key gameKey.
 */
package amplitude.ampli

class OnboardingAccountUpgraded private constructor() : BaseEvent() {

  @Suppress("NAME_SHADOWING")
  constructor(gameKey: String) : this() {
    this.eventType = "onboardingAccountUpgraded"
    this.eventProperties = mutableMapOf("gameKey" to gameKey)
  }
}
