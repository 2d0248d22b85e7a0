/*
 * Passes each upstream value downstream as a PurchaseStatus. A null or other value makes the cast
 * throw, which ends collection.
 */
package live.bunch.viewmodel.shop

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.shop.PurchaseStatus

class SpaceThemeItemStatusCollector<T>(
    private val collector: FlowCollector<PurchaseStatus>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as PurchaseStatus)
    }
}
