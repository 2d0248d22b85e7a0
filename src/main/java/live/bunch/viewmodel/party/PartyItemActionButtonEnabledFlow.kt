/*
 * Exposes an untyped source as a Boolean flow: each collect starts a fresh source collection
 * routed through the casting collector, with no buffering.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PartyItemActionButtonEnabledFlow(
    private val source: Flow<Any>,
) : Flow<Boolean> {

    override suspend fun collect(
        collector: FlowCollector<Boolean>,
    ) {
        source.collect(
            collector = PartyItemActionButtonEnabledCollector(
                collector = collector,
            )
        )
    }
}
