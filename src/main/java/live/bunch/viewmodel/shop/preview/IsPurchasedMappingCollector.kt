/*
 * Casts each upstream value to Boolean before emitting it downstream; null or a non-Boolean value
 * throws.
 */
package live.bunch.viewmodel.shop.preview

import kotlinx.coroutines.flow.FlowCollector

class IsPurchasedMappingCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val isPurchased = value as Boolean
        downstream.emit(isPurchased)
    }
}
