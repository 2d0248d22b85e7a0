/*
 * Passes each untyped emission downstream as a String, casting it on the way.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class SuggestedFriendsDisplayNameCollector(
    private val collector: FlowCollector<*>
) : FlowCollector<Any?> {

    /**
     * A value that is neither a String nor null fails the cast with ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        (collector as FlowCollector<Any?>).emit(
            (value as String?)
        )
    }
}
