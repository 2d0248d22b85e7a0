/*
 * Casts each upstream value to Boolean before emitting it downstream, so a null or non-Boolean
 * value throws from emit.
 */
package live.bunch.viewmodel.space.change_home

import kotlinx.coroutines.flow.FlowCollector

class IsLockIconVisibleCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) =
        downstream.emit(value as Boolean)
}
