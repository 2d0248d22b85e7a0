/*
 * Forwards each value of type T to a Boolean collector, casting it first.
 */
package live.bunch.viewmodel.pip

import kotlinx.coroutines.flow.FlowCollector

class IsLoadingVideoCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(value as Boolean)
    }
}
