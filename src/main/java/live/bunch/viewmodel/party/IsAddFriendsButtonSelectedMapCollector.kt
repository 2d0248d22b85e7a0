/*
 * Adapts a Boolean collector so that a flow of any element type can feed it, one value at a time.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class IsAddFriendsButtonSelectedMapCollector<T : Any?>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null or non-Boolean value makes this cast throw, which ends the collection.
        collector.emit(value as Boolean)
    }
}
