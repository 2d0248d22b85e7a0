/*
 * Declares the migration error dialog's two choices, plus a suspending navigator whose result is a
 * Boolean chosen by those taps.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.viewmodel.navigation.NavigationResult

interface OnboardingMigrationErrorViewModel {

    fun onTryAgainTapped()

    fun onCreateNewAccountTapped()

    interface Navigator {

        suspend fun navigateToMigrationError(): NavigationResult<Boolean>
    }
}
