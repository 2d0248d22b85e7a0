/*
 * Forwards values downstream as Boolean; emit throws when a value is null or not a Boolean, which
 * ends the collection.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.FlowCollector

class ChatsSectionNewChatButtonVisibleCollector<T>(
    private val down: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        down.emit(value as Boolean)
    }
}
