/*
 * Casts each untyped emission to Presence and passes it downstream. PartyItemPresenceFlow supplies
 * one of these for every collection.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.Presence

class PartyItemPresenceCollector(
    private val collector: FlowCollector<*>
) : FlowCollector<Any?> {

    /**
     * Any value that is not a Presence fails the cast.
     */
    override suspend fun emit(value: Any?) {
        (collector as FlowCollector<Any?>).emit(
            (value as Presence?)
        )
    }
}
