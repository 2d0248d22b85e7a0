/*
 * Presents an untyped flow as a flow of nullable bottom cards. Each collect wraps the caller's
 * collector in a BottomCardCollector that shares this flow's metrics.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.party.PartyRoomViewModel.BottomCardViewModel

class BottomCardFlow(
    private val source: Flow<Any?>,
    private val metrics: PartyRoomViewModelWithMetrics
) : Flow<BottomCardViewModel?> {
    override suspend fun collect(collector: FlowCollector<BottomCardViewModel?>) {
        source.collect(BottomCardCollector(collector, metrics))
    }
}
