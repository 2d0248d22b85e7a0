/*
 * Casts each incoming value to String before forwarding it; a null or non-String value throws.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector

class StatusMessageFlowCollector<T>(
    private val collector: FlowCollector<String>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(value as String)
    }
}
