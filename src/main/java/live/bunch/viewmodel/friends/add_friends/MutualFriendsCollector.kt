/*
 * Wraps an Int collector and forwards each value as its Number toInt() result.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.FlowCollector

class MutualFriendsCollector<T>(
    private val collector: FlowCollector<Int>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a Number throws ClassCastException, and fractions truncate, so 2.7
        // arrives as 2.
        collector.emit((value as Number).toInt())
    }
}
