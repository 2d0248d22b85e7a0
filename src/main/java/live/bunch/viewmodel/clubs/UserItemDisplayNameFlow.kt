/*
 * Re-exposes an upstream string flow, with each value passed through UserItemDisplayNameCollector
 * unchanged.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserItemDisplayNameFlow(private val upstream: Flow<String>) :
    Flow<String> {
    /**
     * Each collect call creates a fresh wrapper.
     */
    override suspend fun collect(collector: FlowCollector<String>) =
        upstream.collect(UserItemDisplayNameCollector(collector))
}
