/*
 * Cold flow that feeds the upstream join actions through a new IsJoinActionCollector on each
 * collection, one Boolean per action.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.party.JoinActionType

class IsJoinActionFlow(private val upstream: Flow<JoinActionType?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = upstream.collect(IsJoinActionCollector(collector))
}
