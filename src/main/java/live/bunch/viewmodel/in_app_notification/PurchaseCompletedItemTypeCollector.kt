/*
 * Adapts an item-type collector to untyped upstream values: each value is cast before forwarding,
 * so a null or mismatched value throws instead of passing through.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.FlowCollector

class PurchaseCompletedItemTypeCollector<T>(
    private val collector: FlowCollector<InAppNotificationViewModel.PurchaseCompletedViewModel.ItemType>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as InAppNotificationViewModel.PurchaseCompletedViewModel.ItemType)
    }
}
