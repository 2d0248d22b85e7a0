/*
 * Adapts a nullable URL collector so it accepts values of any type T, forwarding each after a
 * cast.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.URL

/**
 * A FlowCollector that casts each value to [URL]
 * and emits it to the downstream FlowCollector.
 */
class ContactImageUrlFlowCollector<T>(private val downstream: FlowCollector<URL?>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The nullable cast lets null through to downstream, and a non-null value that is not a
        // URL throws.
        downstream.emit(value as URL?)
    }
}
