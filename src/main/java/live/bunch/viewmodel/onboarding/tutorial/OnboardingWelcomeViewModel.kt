/*
 * Declares the welcome screen contract, whose only member is a navigator that opens the screen.
 */
package live.bunch.viewmodel.onboarding.tutorial

import live.bunch.viewmodel.navigation.NavigationResult

interface OnboardingWelcomeViewModel {

    interface Navigator {
        suspend fun navigateToOnboardingWelcome(): NavigationResult<Unit>
    }
}
