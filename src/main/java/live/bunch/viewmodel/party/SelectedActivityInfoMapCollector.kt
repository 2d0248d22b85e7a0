/*
 * Casts every emitted value to Boolean before handing it on, so a null or non-Boolean value
 * throws.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class SelectedActivityInfoMapCollector<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit(value as Boolean)
}
