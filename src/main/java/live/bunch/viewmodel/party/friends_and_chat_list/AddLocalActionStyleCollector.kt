/*
 * Casts each upstream value to an action style and passes it on to the given collector; a value of
 * any other type throws at the cast.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.contacts_matching.common.CommonAddLocalContactViewModel

class AddLocalActionStyleCollector<T>(
    private val collector: FlowCollector<CommonAddLocalContactViewModel.ActionStyle>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as CommonAddLocalContactViewModel.ActionStyle)
    }
}
