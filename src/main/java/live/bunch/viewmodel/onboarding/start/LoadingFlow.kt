/*
 * Collects the wrapped Boolean flow through LoadingCollector, so subscribers see the same values
 * in the same order.
 */
package live.bunch.viewmodel.onboarding.start

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadingFlow(private val flow: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(LoadingCollector(collector))
    }
}
