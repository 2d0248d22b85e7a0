/*
 * Casts each upstream value to a nullable URI and passes it on; null values pass through.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.URI

class AddLocalContactImageUrlCollector<T>(
    private val collector: FlowCollector<URI?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as URI?)
    }
}
