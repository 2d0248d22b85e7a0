/*
 * Wraps a Status flow so collectors receive text: each collect runs the source through
 * StatusTextCollector, which reads strings from the given fragment.
 */
package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.party.MyPartyModuleViewModel.SuggestedFriendsPartyItemViewModel.Status

class StatusTextFlow(
    private val flow: Flow<Status>,
    private val fragment: MyPartyModuleFragment
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(StatusTextCollector(collector, fragment))
    }
}
