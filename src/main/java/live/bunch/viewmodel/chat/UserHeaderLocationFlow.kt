/*
 * Presents an untyped upstream flow as a SpaceLocation flow, and each collect wraps the downstream
 * collector in a casting collector.
 */
package live.bunch.viewmodel.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.SpaceLocation

class UserHeaderLocationFlow(
    private val flow: Flow<Any?>,
) : Flow<SpaceLocation> {
    override suspend fun collect(collector: FlowCollector<SpaceLocation>) {
        flow.collect(UserHeaderLocationFlowCollector(collector))
    }
}
