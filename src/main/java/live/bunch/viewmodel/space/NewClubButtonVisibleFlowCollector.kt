/*
 * Casts each incoming value to Boolean and forwards it; non-Boolean or null throws.
 */
package live.bunch.viewmodel.space

import kotlinx.coroutines.flow.FlowCollector

class NewClubButtonVisibleFlowCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(value as Boolean)
    }
}
