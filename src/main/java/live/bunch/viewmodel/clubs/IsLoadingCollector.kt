/*
 * Casts each value to Boolean and emits it downstream; a null or non-Boolean value throws at the
 * cast.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector

class IsLoadingCollector<T>(private val downstream: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) = downstream.emit(value as Boolean)
}
