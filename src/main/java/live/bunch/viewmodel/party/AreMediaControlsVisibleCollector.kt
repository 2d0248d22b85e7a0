/*
 * Casts each upstream value to Boolean and forwards it; a null or non-Boolean value throws.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class AreMediaControlsVisibleCollector(private val downstream: FlowCollector<Boolean>): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value as Boolean)
    }
}
