/*
 * Exposes an untyped flow as presence view states, converting values through
 * PresenceStateCollector on each collect.
 */
package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.palette.components.PresenceView

class PresenceStateFlow(private val flow: Flow<Any?>) : Flow<PresenceView.State> {
    override suspend fun collect(collector: FlowCollector<PresenceView.State>) {
        flow.collect(PresenceStateCollector(collector))
    }
}
