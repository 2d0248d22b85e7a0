/*
 * Forwards every value to the wrapped Boolean collector after casting it; a null or non-Boolean
 * value makes emit throw.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class IsYouTubeVideoVisibleCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        return collector.emit(value as Boolean)
    }
}
