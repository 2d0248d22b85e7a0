package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Views an untyped flow as Flow<Boolean>; a bad element fails collection at that emission.
 */
class IsActionButtonEnabledFlow(private val flow: Flow<Any?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        flow.collect(IsActionButtonEnabledFlowCollector(collector))
}
