/*
 * Forwards the display name of each value to the wrapped collector, or null for a null value.
 */
package live.bunch.viewmodel.profile

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.UserProfile

class DisplayNameFlowCollector<T>(
    private val collector: FlowCollector<String?>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Values must be UserProfile or null, or the cast throws.
        collector.emit((value as UserProfile?)?.displayName)
    }
}
