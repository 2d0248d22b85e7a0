/*
 * Wraps a Unit flow so each collection passes upstream values through a forwarding collector
 * before they reach downstream.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RequestCollapsedBottomCardFlow(private val upstream: Flow<Unit>) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(RequestCollapsedBottomCardFlowCollector(collector))
    }
}
