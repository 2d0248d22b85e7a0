/*
 * Cold flow of game titles: each collect subscribes to source anew and routes every value through
 * a SpecialMapTitleCollector.
 */
package live.bunch.viewmodel.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.GameDetails

public class SpecialMapTitleFlow(private val source: Flow<GameDetails?>): Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(
            SpecialMapTitleCollector(collector)
        )
    }
}
