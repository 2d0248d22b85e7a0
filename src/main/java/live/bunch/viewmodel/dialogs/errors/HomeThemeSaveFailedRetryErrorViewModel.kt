/*
 * Retry dialog shown after a failed home theme save; its navigator suspends until a Boolean choice
 * comes back.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.viewmodel.navigation.NavigationResult

interface HomeThemeSaveFailedRetryErrorViewModel {
    fun onTryAgainTapped()
    fun onCancelTapped()

    interface Navigator {
        suspend fun navigateToHomeThemeSaveFailedRetryError():
            NavigationResult<Boolean>
    }
}
