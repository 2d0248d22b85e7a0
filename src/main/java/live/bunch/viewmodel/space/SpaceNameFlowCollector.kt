/*
 * Casts each incoming value to String and forwards it; non-String or null throws.
 */
package live.bunch.viewmodel.space

import kotlinx.coroutines.flow.FlowCollector

class SpaceNameFlowCollector<T>(
    private val collector: FlowCollector<String>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(value as String)
    }
}
