/*
 * Presents a flow of user video/audio state as a flow of mute flags. Each collection collects the
 * source once through an AudioMutedCollector wrapping the downstream collector.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.video.UserVideoAudioState

internal class AudioMutedFlow(
    private val flow: Flow<UserVideoAudioState>
) : Flow<Boolean> {

    override suspend fun collect(
        collector: FlowCollector<Boolean>
    ) {
        flow.collect(
            AudioMutedCollector(collector)
        )
    }
}
