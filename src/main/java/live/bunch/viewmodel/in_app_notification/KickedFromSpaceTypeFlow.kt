/*
 * Wraps a Flow of SpaceType values; collect runs the source flow and hands each value, in order,
 * to KickedFromSpaceTypeFlowCollector, which forwards it.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.SpaceType

class KickedFromSpaceTypeFlow(
    private val flow: Flow<SpaceType>
) : Flow<SpaceType> {
    override suspend fun collect(collector: FlowCollector<SpaceType>) {
        flow.collect(KickedFromSpaceTypeFlowCollector(collector))
    }
}
