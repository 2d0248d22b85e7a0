/*
 * Views a Flow of Any? as a PurchaseStatus flow by collecting it through StatusMapCollector.
 */
package live.bunch.viewmodel.shop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.shop.PurchaseStatus

class StatusMapFlow(private val flow: Flow<Any?>) : Flow<PurchaseStatus> {
    override suspend fun collect(collector: FlowCollector<PurchaseStatus>) {
        // Each collect call gets its own wrapper.
        return flow.collect(StatusMapCollector(collector))
    }
}
