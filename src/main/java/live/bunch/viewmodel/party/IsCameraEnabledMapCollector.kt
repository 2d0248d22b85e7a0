/*
 * Narrows each value of an untyped flow to Boolean for a downstream collector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class IsCameraEnabledMapCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null or non-Boolean values throw here.
        collector.emit(value as Boolean)
    }
}
