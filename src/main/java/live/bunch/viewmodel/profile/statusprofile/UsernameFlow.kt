/*
 * Wraps a String flow so each collection routes upstream values through a forwarding collector
 * downstream.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UsernameFlow(private val upstream: Flow<String>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(UsernameFlowCollector(collector))
    }
}
