/*
 * Casts each value to String before forwarding it; null or a non-String value throws rather than
 * passing.
 */
package live.bunch.viewmodel.onboarding.add_friend

import kotlinx.coroutines.flow.FlowCollector

class SearchTermCollector<T>(private val downstream: FlowCollector<String>) : FlowCollector<T> {
    override suspend fun emit(`value`: T) {
        downstream.emit(`value` as String)
    }
}
