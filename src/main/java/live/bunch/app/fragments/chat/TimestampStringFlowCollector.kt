/*
 * Formats each timestamp with the fragment's timeFormatter, relative to the current time.
 */
package live.bunch.app.fragments.chat

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.Timestamp

class TimestampStringFlowCollector<T>(
    private val downstream: FlowCollector<String?>,
    private val fragment: ChatListFragment,
) : FlowCollector<T> {

    override suspend fun emit(value: T) =
        downstream.emit(
            (value as Timestamp?)?.let {
                // The current time is read when each value arrives, so the same timestamp can
                // format differently on later emissions.
                fragment.timeFormatter.format(
                    it,
                    Timestamp(System.currentTimeMillis())
                )
            }
        )
}
