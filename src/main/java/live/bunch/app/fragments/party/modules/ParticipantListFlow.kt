/*
 * Wraps an untyped upstream flow so that collectors receive participant-or-additional lists. Each
 * collect subscribes upstream again and routes every value through a ParticipantListCollector.
 */
package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.app.fragments.party.modules.ContextualHomeFragment.ParticipantOrAdditional

class ParticipantListFlow(
    private val flow: Flow<Any?>,
    private val fragment: ContextualHomeFragment
) : Flow<List<ParticipantOrAdditional>> {
    override suspend fun collect(collector: FlowCollector<List<ParticipantOrAdditional>>) {
        flow.collect(ParticipantListCollector(collector, fragment))
    }
}
