/*
 * Declares the under-age error dialog's Okay handler and a suspending navigator that returns a
 * Unit result.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.viewmodel.navigation.NavigationResult

interface OnboardingUnderAgeErrorViewModel {

    fun onOkayTapped()

    interface Navigator {

        suspend fun navigateToOnboardingUnderAgeError(): NavigationResult<Unit>
    }
}
