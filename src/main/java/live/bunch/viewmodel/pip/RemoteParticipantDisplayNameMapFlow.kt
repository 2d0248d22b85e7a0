/*
 * Presents an untyped flow as String values by wrapping each downstream collector in
 * RemoteParticipantDisplayNameMapCollector.
 */
package live.bunch.viewmodel.pip

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RemoteParticipantDisplayNameMapFlow(private val flow: Flow<Any?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Every collect call re-collects the upstream flow.
        flow.collect(RemoteParticipantDisplayNameMapCollector(collector))
    }
}
