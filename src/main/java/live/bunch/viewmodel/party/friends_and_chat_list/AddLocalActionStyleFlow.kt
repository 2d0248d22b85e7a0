/*
 * Flow of action styles that forwards every upstream emission through
 * AddLocalActionStyleCollector; values arrive unchanged and in upstream order, one emission out
 * for each emission in.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.contacts_matching.common.CommonAddLocalContactViewModel

class AddLocalActionStyleFlow(
    private val upstream: Flow<CommonAddLocalContactViewModel.ActionStyle>
) : Flow<CommonAddLocalContactViewModel.ActionStyle> {
    override suspend fun collect(collector: FlowCollector<CommonAddLocalContactViewModel.ActionStyle>) {
        upstream.collect(AddLocalActionStyleCollector(collector))
    }
}
