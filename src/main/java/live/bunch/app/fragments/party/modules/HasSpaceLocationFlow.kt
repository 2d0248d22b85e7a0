/*
 * Presents a nullable SpaceLocation flow as a Boolean flow. Each collection subscribes upstream
 * through HasSpaceLocationCollector, which emits true for a non-null location.
 */
package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.SpaceLocation

class HasSpaceLocationFlow(
    private val upstream: Flow<SpaceLocation?>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect(HasSpaceLocationCollector(collector))
}
