/*
 * Forwards each value to a String collector; a null or non-String value makes the cast throw.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector

class SearchTermCollector<T>(
    private val collector: FlowCollector<String>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(
            value as String
        )
    }
}
