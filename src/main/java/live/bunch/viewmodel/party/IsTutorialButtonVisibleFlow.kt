package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/*
    This flow will help us decide if we want to show the tutorial button.
 */
class IsTutorialButtonVisibleFlow(private val flow: Flow<Boolean>) : Flow<Boolean> {
    /**
     * Every source value reaches the collector as is, so repeated equal values are emitted again.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(IsTutorialButtonVisibleFlowCollector(collector))
    }
}
