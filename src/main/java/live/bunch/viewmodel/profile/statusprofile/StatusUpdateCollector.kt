/*
 * Copies each account status update into the view model's current message, emote and pose, and
 * fills the original status fields from the first update only.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.status.AccountStatusUpdate

internal class StatusUpdateCollector(
    private val viewModel: StatusProfileViewModelImpl
) : FlowCollector<AccountStatusUpdate?> {

    override suspend fun emit(update: AccountStatusUpdate?) {
        // The first update received is remembered as the original status.
        if (!viewModel.hasFetchedFirstStatusUpdate.value) {
            // A null update or message stores an empty original message, while a missing emote or
            // pose stays null.
            viewModel.originalStatusMessage = update?.message.orEmpty()
            viewModel.originalStatusEmoteId = update?.emote
            viewModel.originalStatusPoseId = update?.pose
        }
        // The current message stays null here rather than becoming empty.
        viewModel.currentStatusMessage.value = update?.message
        viewModel.currentStatusEmoteId.value = update?.emote
        viewModel.currentStatusPoseId.value = update?.pose
        // This is set after the writes above, so every later update skips the original-status
        // branch.
        viewModel.hasFetchedFirstStatusUpdate.value = true
    }
}
