/*
 * Turns a flow of nullable timestamps into formatted strings, with null staying null, via
 * TimestampFormatCollector bound to the fragment on each collect.
 */
package live.bunch.app.fragments.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.Timestamp

class TimestampFormatFlow(private val flow: Flow<Timestamp?>, private val fragment: ClubDetailsFragment) :
    Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(TimestampFormatCollector(collector, fragment))
    }
}
