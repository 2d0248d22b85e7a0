/*
 * Turns a flow of optional space locations into optional display strings by collecting the source
 * once per collection through SpaceLocationTextCollector, which reads strings from the fragment.
 */
package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.SpaceLocation

class SpaceLocationTextFlow(
    private val source: Flow<SpaceLocation?>,
    private val fragment: ContextualHomeFragment
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(
            SpaceLocationTextCollector(
                collector = collector, fragment = fragment
            )
        )
    }
}
