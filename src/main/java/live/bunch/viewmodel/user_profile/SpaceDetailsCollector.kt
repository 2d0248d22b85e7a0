/*
 * Forwards the spaceDetails of each received Space to the wrapped collector. A null space is
 * passed on as null rather than skipped.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.Space
import live.bunch.model.space.SpaceDetails

internal class SpaceDetailsCollector(
    private val collector: FlowCollector<SpaceDetails?>
) : FlowCollector<Space?> {

    override suspend fun emit(value: Space?) {
        collector.emit(value?.spaceDetails)
    }
}
