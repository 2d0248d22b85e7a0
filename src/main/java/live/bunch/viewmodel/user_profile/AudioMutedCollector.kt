/*
 * Wraps a Boolean collector. It forwards the inverse of isAudioEnabled for each received state, so
 * enabled audio is emitted as false.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.video.UserVideoAudioState

internal class AudioMutedCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<UserVideoAudioState> {

    override suspend fun emit(value: UserVideoAudioState) {
        val isMuted = !value.isAudioEnabled
        collector.emit(isMuted)
    }
}
