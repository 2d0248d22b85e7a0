/*
 * Applies each combined snapshot of participant video/audio states to the coordinator's mute
 * controller.
 */
package live.bunch.video

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.AccountId

internal class AppFirstBecameActiveCollector(
    private val impl: VideoVolumeCoordinatorImpl,
) : FlowCollector<Array<Pair<AccountId, UserVideoAudioState>>> {
    override suspend fun emit(value: Array<Pair<AccountId, UserVideoAudioState>>) {
        // Entries are applied in array order, and an empty array applies nothing.
        value.forEach { (accountId, userVideoAudioState) ->
            impl.applyUserVideoAudioStateToMuteController(userVideoAudioState, accountId)
        }
    }
}
