/*
 * Casts each upstream value to String before emitting it downstream; null or a non-String value
 * throws on the cast.
 */
package live.bunch.viewmodel.shop.preview

import kotlinx.coroutines.flow.FlowCollector

class DisplayNameMappingCollector(private val downstream: FlowCollector<String>) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val displayName = value as String
        downstream.emit(displayName)
    }
}
