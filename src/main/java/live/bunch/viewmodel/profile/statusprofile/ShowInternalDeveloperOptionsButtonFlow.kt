/*
 * Wraps a Boolean flow so every collection feeds upstream values through a forwarding collector
 * into the downstream one.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShowInternalDeveloperOptionsButtonFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ShowInternalDeveloperOptionsButtonFlowCollector(collector))
    }
}
