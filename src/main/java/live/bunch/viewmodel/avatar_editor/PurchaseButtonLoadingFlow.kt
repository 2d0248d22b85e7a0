/*
 * Each collect call collects the wrapped Boolean flow and sends every value through a
 * PurchaseButtonLoadingCollector before it reaches the caller's collector.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PurchaseButtonLoadingFlow(
    private val flow: Flow<Boolean>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(collector = PurchaseButtonLoadingCollector(collector))
    }
}
