/*
 * Relays a Boolean flow through NoResultsSearchYouTubeButtonCollector, so collectors receive the
 * upstream values unchanged.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NoResultsSearchYouTubeButtonFlow(private val flow: Flow<Boolean>
) : Flow<Boolean> {

    override suspend fun collect(
        collector: FlowCollector<Boolean>
    ) {
        flow.collect(NoResultsSearchYouTubeButtonCollector(collector))
    }
}
