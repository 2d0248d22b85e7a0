/*
 * Casts each emitted value to Boolean and forwards it downstream; a null or non-Boolean value
 * makes the cast throw.
 */
package live.bunch.viewmodel.overlay

import kotlinx.coroutines.flow.FlowCollector

class IsYouTubeVideoVisibleCollector<T>(private val collector: FlowCollector<Boolean>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as Boolean)
    }
}
