/*
 * Forwards each value as a nullable String. Nulls pass through, and a non-String value makes the
 * cast throw.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class UsernameMapCollector<T : Any?>(
    private val collector: FlowCollector<String?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as String?)
    }
}
