/*
 * Passes each upstream value to a String collector, casting it on the way.
 */
package live.bunch.viewmodel.youtube

import kotlinx.coroutines.flow.FlowCollector

class NoResultsSearchTermCollector<T>(private val downstream: FlowCollector<String>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        downstream.emit(value as String)
    }
}
