/*
 * Forwards each value to a Boolean collector; a null or non-Boolean value makes the cast throw.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector

class SearchFocusedCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(
            value as Boolean
        )
    }
}
