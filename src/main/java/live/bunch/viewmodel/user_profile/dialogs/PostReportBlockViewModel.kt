/*
 * Declares the post-report-block dialog's two taps and a Navigator that opens it for a name,
 * suspending until a Boolean result arrives.
 */
package live.bunch.viewmodel.user_profile.dialogs

import live.bunch.viewmodel.navigation.NavigationResult

interface PostReportBlockViewModel {
    fun onConfirmTapped()

    fun onCancelTapped()

    interface Navigator {
        suspend fun navigateToPostReportBlock(
            name: String
        ): NavigationResult<Boolean>
    }
}
