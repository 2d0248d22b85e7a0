/*
 * Exposes an untyped flow as Ints by collecting through SpaceParticipantCountMapCollector, which
 * converts each Number value before passing it on.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpaceParticipantCountMapFlow(private val flow: Flow<Any?>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) = flow.collect(SpaceParticipantCountMapCollector(collector))
}
