/*
 * Exposes a Boolean flow telling whether a space location is present; each collection of this flow
 * starts a new collection of the source through SpaceLocationPresenceCollector.
 */
package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.SpaceLocation

class SpaceLocationPresenceFlow(
    private val source: Flow<SpaceLocation?>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            SpaceLocationPresenceCollector(
                collector = collector
            )
        )
    }
}
