/*
 * Casts each received value to Boolean and emits it downstream; a value of any other type throws.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.FlowCollector

class PurchaseButtonLoadingCollector<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(value as Boolean)
    }
}
