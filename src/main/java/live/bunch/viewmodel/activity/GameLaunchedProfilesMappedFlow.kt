/*
 * Flow decorator: collecting it collects the upstream launched-game flow and routes each list
 * through GameLaunchedProfilesMappedCollector to the caller.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GameLaunchedProfilesMappedFlow(
    private val flow: Flow<List<SelectActivityViewModel.GameLaunchedViewModel>>,
    private val metrics: SelectActivityViewModelWithMetrics.GameItemViewModelWithMetrics
) : Flow<List<SelectActivityViewModel.GameLaunchedViewModel>> {

    override suspend fun collect(collector: FlowCollector<List<SelectActivityViewModel.GameLaunchedViewModel>>) {
        // A new mapper is built per collect, and an exception thrown by it ends this collect.
        flow.collect(GameLaunchedProfilesMappedCollector(collector, metrics))
    }
}
