/*
 * Wraps an upstream URL flow so each value passes through UserItemGameIconUrlCollector before
 * reaching the caller's collector.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.URL

class UserItemGameIconUrlFlow(private val upstream: Flow<URL>) : Flow<URL> {
    /**
     * Each collect call creates a fresh wrapper.
     */
    override suspend fun collect(collector: FlowCollector<URL>) =
        upstream.collect(UserItemGameIconUrlCollector(collector))
}
