/*
 * Unwraps each emitted space and hands its details to the wrapped collector, skipping any space
 * whose details are null.
 */
package live.bunch.unity

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.Space
import live.bunch.model.space.SpaceDetails

internal class SpaceDetailsCollector constructor(
    private val collector: FlowCollector<SpaceDetails>,
) : FlowCollector<Space> {

    override suspend fun emit(value: Space) {
        value.spaceDetails?.let {
            collector.emit(it)
        }
    }
}
