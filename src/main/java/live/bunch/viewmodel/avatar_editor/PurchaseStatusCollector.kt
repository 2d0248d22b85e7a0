/*
 * Relays each PurchaseStatus value unchanged and in order to the wrapped collector, suspending
 * until it has emitted.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.shop.PurchaseStatus

class PurchaseStatusCollector(
    private val collector: FlowCollector<PurchaseStatus>
) : FlowCollector<PurchaseStatus> {

    override suspend fun emit(value: PurchaseStatus) = collector.emit(value)
}
