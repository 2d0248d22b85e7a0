/*
 * Receives untyped values, casts each to Boolean and forwards it; a null or non-Boolean value
 * throws.
 */
package live.bunch.viewmodel.party.tab_bar

import kotlinx.coroutines.flow.FlowCollector

internal class ProfileIsSelectedCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val boolean = value as Boolean
        collector.emit(boolean)
    }
}
