/*
 * Builds the local user's media status from the account identity, the speaking state and the
 * microphone state, merges them with SelfMediaStatusCombiner, and forwards the result until that
 * combined flow ends.
 */
package live.bunch.unity

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import live.bunch.model.space.AccountMediaStatus
import live.bunch.model.space.Space

class SelfMediaStatusFlatMap(
    private val coordinator: SpaceUnityUpdatesCoordinatorImpl
) {

    suspend operator fun invoke(collector: FlowCollector<AccountMediaStatus>, space: Space) = with(coordinator) {
        // No status is emitted until identity is non-null; equal consecutive statuses are dropped.
        collector.emitAll(combine(
            accountRepository.identity.filterNotNull(),
            videoController.localMedia.isSpeaking,
            videoController.localMedia.isMicrophoneEnabled,
            SelfMediaStatusCombiner()
        ).distinctUntilChanged())
    }

}
