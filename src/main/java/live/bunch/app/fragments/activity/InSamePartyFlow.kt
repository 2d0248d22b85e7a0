/*
 * Turns a join-action flow into a boolean flow by wrapping each downstream collector in
 * InSamePartyFlowCollector.
 */
package live.bunch.app.fragments.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.party.JoinActionType

// Emits whether each join action means the user is already in the same party.
internal class InSamePartyFlow<T : JoinActionType?>(private val upstream: Flow<T>) : Flow<Boolean> {
    /**
     * Each collect call collects the upstream again with its own wrapper, so separate collectors
     * share nothing.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(InSamePartyFlowCollector(collector))
    }
}
