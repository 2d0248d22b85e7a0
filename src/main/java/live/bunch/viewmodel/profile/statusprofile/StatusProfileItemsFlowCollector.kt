/*
 * Turns each list of expression groupings into a list of item view models that share the view
 * model's scope, current grouping id and collapse request.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.asset.ExpressionGrouping

internal class StatusProfileItemsFlowCollector(
    private val downstream: FlowCollector<List<Any>>,
    private val viewModel: StatusProfileViewModelImpl
) : FlowCollector<Any?> {

    /**
     * Takes Any? but casts the value to a list of groupings, so any upstream value that is not
     * such a list throws here.
     */
    override suspend fun emit(value: Any?) {
        // The default item always comes first: 3 groupings give 4 items, and an empty list gives
        // the default item alone.
        downstream.emit(listOf(
            DefaultExpressionGroupingItemViewModelImpl(
                viewModel.scope,
                viewModel.currentExpressionGroupingId,
                viewModel.requestCollapsedBottomCard
            )
        ) + (value as List<ExpressionGrouping>).map {
            ExpressionGroupingItemViewModelImpl(
                viewModel.scope,
                it,
                viewModel.currentExpressionGroupingId,
                viewModel.requestCollapsedBottomCard
            )
        })
    }
}
