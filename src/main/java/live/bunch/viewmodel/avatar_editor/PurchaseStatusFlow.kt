/*
 * Wraps a PurchaseStatus flow so that each collection subscribes to it through a new
 * PurchaseStatusCollector, and values arrive unchanged.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.shop.PurchaseStatus

class PurchaseStatusFlow(private val flow: Flow<PurchaseStatus>) : Flow<PurchaseStatus> {

    override suspend fun collect(collector: FlowCollector<PurchaseStatus>) {
        // Collection finishes or fails whenever the source flow does.
        flow.collect(PurchaseStatusCollector(collector))
    }
}
