/*
 * Casts each untyped emitted value to PurchaseStatus and forwards it to the wrapped collector.
 */
package live.bunch.viewmodel.shop

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.shop.PurchaseStatus

class StatusMapCollector(
    private val collector: FlowCollector<PurchaseStatus>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null values or values of other types throw here.
        collector.emit(value as PurchaseStatus)
    }
}
