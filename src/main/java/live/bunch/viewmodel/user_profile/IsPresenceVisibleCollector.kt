/*
 * Casts each upstream value to Boolean and passes it downstream; null or non-Boolean values make
 * the cast throw.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.FlowCollector

class IsPresenceVisibleCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) { downstream.emit(value as Boolean) }
}
