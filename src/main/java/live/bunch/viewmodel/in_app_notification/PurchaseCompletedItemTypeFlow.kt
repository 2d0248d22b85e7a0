/*
 * Presents an untyped flow as a flow of purchase-completed item types: each collect wraps the
 * downstream collector in the casting collector and collects upstream through it.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PurchaseCompletedItemTypeFlow(
    private val flow: Flow<*>
) : Flow<InAppNotificationViewModel.PurchaseCompletedViewModel.ItemType> {
    override suspend fun collect(collector: FlowCollector<InAppNotificationViewModel.PurchaseCompletedViewModel.ItemType>) {
        flow.collect(
            PurchaseCompletedItemTypeCollector(
                collector
            )
        )
    }
}
