/*
 * Maps each join action to a flag that is true for either knock state, letting IsKnockCollector
 * test each value.
 */
package live.bunch.app.fragments.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.party.JoinActionType

class IsKnockFlow(
    private val upstream: Flow<JoinActionType>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(IsKnockCollector(collector))
    }
}
