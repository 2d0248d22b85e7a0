/*
 * Flow that delegates collection to an upstream title flow through GameCarouselTitleCollector and
 * leaves the values unchanged.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GameCarouselTitleFlow(
    private val flow: Flow<String>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(GameCarouselTitleCollector(collector))
    }
}
