/*
 * Casts each upstream value to Int? and emits it. Null is forwarded, and non-Int values throw.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.FlowCollector

class SwatchSetSelectedIndexMapCollector(private val downstream: FlowCollector<Int?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        return downstream.emit((value as Int?))
    }

}
