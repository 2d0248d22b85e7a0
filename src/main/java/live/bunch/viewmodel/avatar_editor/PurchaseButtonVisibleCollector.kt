/*
 * Casts each received value to Boolean and passes it on; a value of any other type throws.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.FlowCollector

class PurchaseButtonVisibleCollector<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(value as Boolean)
    }
}
