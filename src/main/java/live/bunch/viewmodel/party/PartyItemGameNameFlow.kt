/*
 * Exposes an untyped source as a String flow; values pass in order through the casting collector,
 * and a non-String value stops collection.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PartyItemGameNameFlow(
    private val source: Flow<Any>,
) : Flow<String> {

    override suspend fun collect(
        collector: FlowCollector<String>,
    ) {
        source.collect(
            collector = PartyItemGameNameCollector(
                collector = collector,
            )
        )
    }
}
