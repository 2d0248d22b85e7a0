/*
 * Re-emits a Boolean source through AddMatchedContactItemActionButtonEnabledCollector; each
 * collect call starts a fresh run of the source and suspends until it completes.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AddMatchedContactItemActionButtonEnabledFlow(
    private val source: Flow<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(AddMatchedContactItemActionButtonEnabledCollector(collector))
    }
}
