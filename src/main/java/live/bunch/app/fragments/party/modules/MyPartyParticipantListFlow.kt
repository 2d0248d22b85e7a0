/*
 * Exposes a flow of raw lists as a flow of ParticipantOrAdditional lists. Every collect call
 * subscribes to the upstream flow again, with a fresh MyPartyParticipantListCollector bound to the
 * fragment.
 */
package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.app.fragments.party.modules.MyPartyModuleFragment.ParticipantOrAdditional

internal class MyPartyParticipantListFlow(
    private val flow: Flow<List<*>>,
    private val fragment: MyPartyModuleFragment
) : Flow<List<ParticipantOrAdditional>>
{
    override suspend fun collect(collector: FlowCollector<List<ParticipantOrAdditional>>)
    {
        flow.collect(MyPartyParticipantListCollector(collector, fragment))
    }
}
