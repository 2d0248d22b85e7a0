/*
 * Merges the per-account flags from all given flows into one array snapshot. The snapshot is
 * re-emitted whenever any source changes, once every source has emitted.
 */
package live.bunch.video

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

import live.bunch.model.AccountId

class CombinedParticipantStatesFlow(
    private val flowArray: Array<Flow<Pair<AccountId, Boolean>>>,
) : Flow<Array<Pair<AccountId, Boolean>>> {
    override suspend fun collect(collector: FlowCollector<Array<Pair<AccountId, Boolean>>>) {
        combine(*flowArray) { it }.collect(collector)
    }

}
