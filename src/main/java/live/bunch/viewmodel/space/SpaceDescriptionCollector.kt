/*
 * Forwards each value downstream cast to String; a value of another type throws
 * ClassCastException.
 */
package live.bunch.viewmodel.space

import kotlinx.coroutines.flow.FlowCollector

class SpaceDescriptionCollector<T>(
    private val downstream: FlowCollector<String>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit((value as String))
    }
}
