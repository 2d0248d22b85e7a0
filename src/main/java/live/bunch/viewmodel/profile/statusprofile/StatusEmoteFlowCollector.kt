/*
 * Lets a collector of EmoteId receive values of any type by casting each one before forwarding it.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.asset.EmoteId

class StatusEmoteFlowCollector<T>(
    private val collector: FlowCollector<EmoteId>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A null value or one that is not an EmoteId makes this cast throw, which ends the
        // collection.
        collector.emit(value as EmoteId)
    }
}
