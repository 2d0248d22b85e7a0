/*
 * Emits true for an upstream Int value of zero and false otherwise.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.FlowCollector

class IsZeroCollector<T>(private val downstream: FlowCollector<Boolean>) : FlowCollector<T> {

    override suspend fun emit(value: T) = downstream.emit((value as Int) == 0)
}
