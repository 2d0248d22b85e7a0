/*
 * Wraps a URL flow so each collection collects the upstream through a new relaying collector
 * around the caller's collector.
 */
package live.bunch.viewmodel.feedback

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.URL

class ReportBugViewModelWithMetricsUrlFlow(private val upstream: Flow<URL>) : Flow<URL> {
    override suspend fun collect(collector: FlowCollector<URL>) {
        upstream.collect(ReportBugViewModelWithMetricsUrlCollector(collector))
    }
}
