/*
 * Exposes a join action flow as a Boolean flow, with JoinKnockCollector computing one value per
 * upstream action.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.party.JoinActionType

internal class JoinKnockFlow(private val source: Flow<JoinActionType?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(JoinKnockCollector(collector))
    }
}
