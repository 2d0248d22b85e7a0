/*
 * Casts each value to a List and forwards whether it holds any element.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.FlowCollector

class NonEmptyListCollector <T>(private val downstream: FlowCollector<Boolean>): FlowCollector<T> {
    override suspend fun emit(value: T) = downstream.emit((value as List<*>).isNotEmpty())
}
