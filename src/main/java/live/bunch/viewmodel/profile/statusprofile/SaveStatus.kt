/*
 * Saves the view model's current status. Empty text clears the status. Otherwise the message,
 * emote, pose and composed JPEG snapshot are posted, and a metrics event is recorded.
 */
package live.bunch.viewmodel.profile.statusprofile

import amplitude.ampli.UserStatusUpdatePosted
import live.bunch.metrics.MetricsTracker
import live.bunch.model.blob.MimeType
import live.bunch.model.status.FullBodyPicture
import live.bunch.network.requireSuccess
import live.bunch.repository.account.AccountRepository

 suspend fun saveStatus(
    viewModel: StatusProfileViewModelImpl,
    accountRepository: AccountRepository,
    composedSnapshot: ByteArray,
    metricsTracker: MetricsTracker,
) {
    val statusMessage = viewModel.currentStatusMessage.value
    // An empty status message clears the status instead of posting one
    if (statusMessage.isNullOrEmpty()) {
        accountRepository.clearStatus()
    } else {
        // The emote and pose ids may be null, and the snapshot bytes are sent tagged as JPEG.
        accountRepository.updateStatus(
            statusMessage,
            viewModel.currentStatusEmoteId.value,
            viewModel.currentStatusPoseId.value,
            FullBodyPicture(MimeType.JPEG, composedSnapshot)
        ).requireSuccess()
        // Tracking runs only after requireSuccess on the update result, and clearing a status
        // records no event.
        metricsTracker.track(
            UserStatusUpdatePosted(
                statusMessage,
                viewModel.currentStatusEmoteId.value?.rawValue,
                viewModel.currentStatusPoseId.value?.rawValue
            )
        )
    }
}
