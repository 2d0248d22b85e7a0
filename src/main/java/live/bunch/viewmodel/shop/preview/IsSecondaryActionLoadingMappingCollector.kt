/*
 * Forwards each upstream value downstream after casting it to Boolean; null or any non-Boolean
 * value throws on the cast.
 */
package live.bunch.viewmodel.shop.preview

import kotlinx.coroutines.flow.FlowCollector

class IsSecondaryActionLoadingMappingCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val isLoadingSharePurchaseLabel = value as Boolean
        downstream.emit(isLoadingSharePurchaseLabel)
    }
}
