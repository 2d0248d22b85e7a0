/*
 * A typed Flow of participant lists that reads from an untyped source and converts each emission
 * through PartyItemParticipantsCollector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PartyItemParticipantsFlow(
    private val source: Flow<Any?>,
    private val viewModel: MyPartyModuleViewModelWithMetrics.PartyItemViewModelWithMetrics
) : Flow<List<MyPartyModuleViewModel.PartyItemViewModel.ParticipantViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<MyPartyModuleViewModel.PartyItemViewModel.ParticipantViewModel>>) {
        // Each collect call starts a new collection of source with a new collector, so nothing
        // runs until collection begins.
        source.collect(PartyItemParticipantsCollector(collector, viewModel))
    }
}
