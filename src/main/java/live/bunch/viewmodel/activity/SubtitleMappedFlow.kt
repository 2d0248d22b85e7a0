/*
 * Collecting this flow collects the upstream String? flow via SubtitleMappedCollector; values,
 * null included, arrive unchanged.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubtitleMappedFlow(
    private val flow: Flow<String?>
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(SubtitleMappedCollector(collector))
    }
}
