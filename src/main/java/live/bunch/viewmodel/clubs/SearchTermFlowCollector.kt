/*
 * Forwards each value downstream as a String, and the cast throws on null or on a non-string.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector

internal class SearchTermFlowCollector<T>(
    private val downstream: FlowCollector<String>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(value as String)
    }
}
