/*
 * Flow that delegates to an upstream URL flow and routes each value through
 * GameCarouselIconUrlCollector without changing it.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.URL

class GameCarouselIconUrlFlow(
    private val flow: Flow<URL>
) : Flow<URL> {
    override suspend fun collect(collector: FlowCollector<URL>) {
        flow.collect(GameCarouselIconUrlCollector(collector))
    }
}
