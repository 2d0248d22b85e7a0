/*
 * Maps status-update failures to outcomes: cancellation is ignored, moderation rejection navigates
 * to an error screen, and any other error goes to the in-app event handler.
 */
package live.bunch.viewmodel.profile.statusprofile

import java.util.concurrent.CancellationException

import live.bunch.coroutines.executor.ErrorHandler
import live.bunch.network.profile.UnsafeStatusMessageException
import live.bunch.repository.utils.sendInAppEvent

internal class StatusUpdateErrorHandler(
    private val viewModel: StatusProfileViewModelImpl
) : ErrorHandler {
    /**
     * Returns true for cancellation and moderation errors; any other error's result is whatever
     * the sendInAppEvent handler returns.
     */
    override suspend fun handle(
        error: Throwable,
        label: String
    ): Boolean = when (error) {
        is CancellationException -> true
        is UnsafeStatusMessageException -> {
            viewModel.unableToPostStatusModeratedErrorNavigator.navigateToUnableToPostStatusModeratedErrorError()
            true
        }
        else -> sendInAppEvent(viewModel.inAppNotificationHandler).handle(
            error,
            label
        )
    }
}
