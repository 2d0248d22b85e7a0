/*
 * Passes each value on as a Boolean; the cast throws if a value is null or not a Boolean.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.FlowCollector

class AddMatchedContactItemActionButtonEnabledCollector<T>(
    private val down: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        down.emit(value as Boolean)
    }
}
