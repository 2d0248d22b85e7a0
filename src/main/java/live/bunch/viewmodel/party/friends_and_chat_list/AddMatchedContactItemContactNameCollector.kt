/*
 * Relays each value downstream as a String, casting at emit time; a null or non-String value
 * throws there.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.FlowCollector

class AddMatchedContactItemContactNameCollector<T>(
    private val down: FlowCollector<String>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        down.emit(value as String)
    }
}
