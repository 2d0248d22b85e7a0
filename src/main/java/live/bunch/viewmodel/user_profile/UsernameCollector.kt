/*
 * Forwards each upstream value cast to String; non-String values throw ClassCastException.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.FlowCollector

class UsernameCollector<T>(private val downstream: FlowCollector<String>) : FlowCollector<T> {
    override suspend fun emit(value: T) = downstream.emit(value as String)
}
