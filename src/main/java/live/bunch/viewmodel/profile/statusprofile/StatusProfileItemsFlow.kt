/*
 * Maps a flow of expression-grouping lists into a flow of item view-model lists; each collection
 * hands the upstream a fresh StatusProfileItemsFlowCollector that builds every list.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.asset.ExpressionGrouping

internal class StatusProfileItemsFlow(
    private val upstream: Flow<List<ExpressionGrouping>>,
    private val viewModel: StatusProfileViewModelImpl
) : Flow<List<Any>> {
    override suspend fun collect(collector: FlowCollector<List<Any>>) {
        upstream.collect(StatusProfileItemsFlowCollector(collector, viewModel))
    }
}
