/*
 * Passes each emitted value on to the wrapped Boolean collector, cast to Boolean; null or
 * non-Boolean values throw.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class ProfilePictureVisibleCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as Boolean)
    }
}
