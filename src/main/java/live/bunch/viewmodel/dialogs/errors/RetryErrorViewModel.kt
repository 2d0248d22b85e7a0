/*
 * Declares a retry dialog whose navigator suspends until the user chooses and returns a Boolean
 * result; each call decides whether cancel is offered.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.viewmodel.navigation.NavigationResult

interface RetryErrorViewModel {
    val isCancelAllowed: Boolean
    fun onTryAgainTapped()
    fun onCancelTapped()

    interface Navigator {
        suspend fun navigateToRetryError(allowCancel: Boolean): NavigationResult<Boolean>
    }
}
