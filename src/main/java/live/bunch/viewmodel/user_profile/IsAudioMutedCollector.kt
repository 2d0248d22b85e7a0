/*
 * Forwards each Boolean unchanged to the wrapped downstream collector, suspending until that
 * collector's emit returns.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.FlowCollector

class IsAudioMutedCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) = downstream.emit(value)
}
