/*
 * Forwards each value to a String collector by casting it, so a non-String value throws
 * ClassCastException.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.FlowCollector

class UsernameCollector<T>(
    private val collector: FlowCollector<String>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as String)
    }
}
