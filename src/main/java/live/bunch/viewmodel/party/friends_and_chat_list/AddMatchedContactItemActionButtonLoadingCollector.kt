/*
 * Casts every incoming value to Boolean before emitting it downstream, so a null or non-Boolean
 * value fails that emission.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.FlowCollector

class AddMatchedContactItemActionButtonLoadingCollector<T>(
    private val down: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        down.emit(value as Boolean)
    }
}
