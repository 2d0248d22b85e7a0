/*
 * Turns any flow of action types into a Boolean flow that is true for WAVE, via
 * FriendActionIsWaveCollector; each value passes straight through.
 */
package live.bunch.app.fragments.friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FriendActionIsWaveFlow(
    private val upstream: Flow<*>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            FriendActionIsWaveCollector<Any?>(collector)
        )
    }
}
