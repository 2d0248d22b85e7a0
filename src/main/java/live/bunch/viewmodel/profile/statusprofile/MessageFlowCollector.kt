/*
 * Forwards only the message of each account status update to the wrapped string collector.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.status.AccountStatusUpdate

public class MessageFlowCollector<T>(
    private val collector: FlowCollector<String?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Null forwards a null message; a non-null value that is not an AccountStatusUpdate throws
        // ClassCastException.
        val value = value as AccountStatusUpdate?
        collector.emit(value?.message)
    }
}
