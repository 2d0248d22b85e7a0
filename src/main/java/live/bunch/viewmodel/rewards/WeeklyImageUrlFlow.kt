/*
 * Wraps a flow of nullable URLs so that each collection sends values through
 * WeeklyImageUrlCollector, which forwards them unchanged.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.URL

class WeeklyImageUrlFlow(private val upstream: Flow<URL?>) : Flow<URL?> {

    override suspend fun collect(collector: FlowCollector<URL?>) {
        upstream.collect(WeeklyImageUrlCollector(collector))
    }
}
