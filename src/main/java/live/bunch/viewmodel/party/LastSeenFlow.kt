/*
 * Presents an untyped flow as nullable timestamps by casting each item as it is collected.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.Timestamp

class LastSeenFlow(
    private val flow: Flow<Any?>
) : Flow<Timestamp?> {

    override suspend fun collect(collector: FlowCollector<Timestamp?>) {
        // Null items reach the collector unchanged, but a value of any other type throws.
        flow.collect(LastSeenCollector(collector))
    }
}
