/*
 * Cold flow of URLs from game details: each collect re-collects source through a
 * SpecialMapUrlCollector that wraps the caller's collector.
 */
package live.bunch.viewmodel.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.GameDetails
import live.bunch.model.URL

public class SpecialMapUrlFlow(private val source: Flow<GameDetails?>):
        Flow<URL?> {
    override suspend fun collect(collector: FlowCollector<URL?>) {
        source.collect(
            SpecialMapUrlCollector(collector)
        )
    }
}
