package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.Timestamp

/**
 * Casts each upstream value; anything other than a Timestamp or null throws.
 */
class LastSeenCollector<T>(
    private val collector: FlowCollector<Timestamp?>
) : FlowCollector<T> {

    // A null timestamp is passed through unchanged.
    override suspend fun emit(value: T) = collector.emit(value as Timestamp?)
}
