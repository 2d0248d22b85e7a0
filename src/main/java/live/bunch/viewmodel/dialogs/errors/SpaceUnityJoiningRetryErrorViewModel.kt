package live.bunch.viewmodel.dialogs.errors

import live.bunch.viewmodel.navigation.NavigationResult

interface SpaceUnityJoiningRetryErrorViewModel {
    /**
     * Whether the cancel action should be allowed.
     * This property determines if the "Cancel" option is available in the dialog.
     */
    val isCancelAllowed: Boolean

    /**
     * Attempts to retry the failed operation.
     */
    fun onTryAgainTapped()

    /**
     * Cancels the operation and dismisses the error dialog.
     */
    fun onCancelTapped()

    interface Navigator {
        // The result is true for Try again and false for Cancel; when allowCancel is false, false
        // is never produced.
        suspend fun navigateToSpaceUnityJoiningRetryError(allowCancel: Boolean): NavigationResult<Boolean>
    }
}
