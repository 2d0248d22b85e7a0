/*
 * Casts each received value to Boolean and passes it to the wrapped collector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class IsNewFriendCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {

    /**
     * A null or non-Boolean value throws here instead of being skipped.
     */
    override suspend fun emit(value: T) = collector.emit(value as Boolean)
}
