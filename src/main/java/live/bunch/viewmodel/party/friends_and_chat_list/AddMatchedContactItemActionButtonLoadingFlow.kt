/*
 * Each collection runs the Boolean source once and delivers its values, in order, through
 * AddMatchedContactItemActionButtonLoadingCollector to the caller's collector.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AddMatchedContactItemActionButtonLoadingFlow(
    private val source: Flow<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(AddMatchedContactItemActionButtonLoadingCollector(collector))
    }
}
