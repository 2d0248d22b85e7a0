/*
 * Passes each URL from the wrapped flow to the collector unchanged, suspending on every emit.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.URL

class ClubsAccessUrlFlow(private val flow: Flow<URL>) : Flow<URL> {
    override suspend fun collect(collector: FlowCollector<URL>) {
        flow.collect { clubsAccessUrl ->
            collector.emit(clubsAccessUrl)
        }
    }
}
