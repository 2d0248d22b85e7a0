/*
 * Forwards each upstream value downstream as Int?. Null passes through, and any non-Int value
 * throws ClassCastException.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.FlowCollector

class SubCategorySelectedIndexMapCollector(private val downstream: FlowCollector<Int?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        return downstream.emit((value as Int?))
    }

}
