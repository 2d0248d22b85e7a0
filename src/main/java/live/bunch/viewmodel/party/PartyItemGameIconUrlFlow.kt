/*
 * Adapts an untyped source into a URL flow: each collect wraps the downstream collector in
 * GameIconUrlCollector and collects the source through it.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.URL

class PartyItemGameIconUrlFlow(
    private val source: Flow<Any>,
) : Flow<URL> {

    override suspend fun collect(
        collector: FlowCollector<URL>,
    ) {
        source.collect(
            collector = GameIconUrlCollector(
                downstream = collector,
            )
        )
    }
}
