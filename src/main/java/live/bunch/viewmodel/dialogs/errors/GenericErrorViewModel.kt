/*
 * Generic error dialog contract: optional debug text, an Okay action, and navigation that is
 * either awaited for its Unit result or started without waiting.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.viewmodel.navigation.NavigationResult

interface GenericErrorViewModel {
    val debugInfo: String?

    fun onOkayTapped()

    interface Navigator {
        suspend fun navigateToGenericErrorSuspending(debugInfo: String?): NavigationResult<Unit>

        fun navigateToGenericError(debugInfo: String?)
    }
}
