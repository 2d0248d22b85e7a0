/*
 * Casts each incoming value of any type to Boolean and forwards it downstream; a null or
 * non-Boolean value throws instead.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.FlowCollector

class IsNewFriendCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) { downstream.emit(value as Boolean) }
}
