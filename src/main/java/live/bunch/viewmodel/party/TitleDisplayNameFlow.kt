/*
 * Wraps a nullable String flow so that each collector receives the source's values, nulls
 * included, through TitleDisplayNameFlowCollector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TitleDisplayNameFlow(
    private val source: Flow<String?>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(TitleDisplayNameFlowCollector(collector))
    }
}
