/*
 * Adapts an ActionStyle collector so it accepts values of any type T, checking each value with a
 * cast before passing it on unchanged.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.contacts_matching.common.CommonAddMatchedContactViewModel

/**
 * A FlowCollector that casts each value to
 * [CommonAddMatchedContactViewModel.ActionStyle] and emits it to the downstream FlowCollector.
 */
class ActionStyleFlowCollector<T>(
    private val downstream: FlowCollector<CommonAddMatchedContactViewModel.ActionStyle>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A null value or one that is not an ActionStyle makes this cast throw, so downstream
        // never sees it.
        downstream.emit(value as CommonAddMatchedContactViewModel.ActionStyle)
    }
}
