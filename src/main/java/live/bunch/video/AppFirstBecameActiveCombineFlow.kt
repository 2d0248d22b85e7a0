/*
 * Combines per-participant flows into one flow of arrays when it is collected.
 */
package live.bunch.video

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

import live.bunch.model.AccountId

class AppFirstBecameActiveCombineFlow(
    private val flows: Array<Flow<Pair<AccountId, UserVideoAudioState>>>,
) : Flow<Array<Pair<AccountId, UserVideoAudioState>>> {
    override suspend fun collect(collector: FlowCollector<Array<Pair<AccountId, UserVideoAudioState>>>) {
        // Nothing is emitted until every flow has emitted once, and each later emission yields the
        // latest values in array order.
        combine(*flows) { it }.collect(collector)
    }
}
