/*
 * Each collect wraps the caller's collector in TitleCollector, so the GameDetails flow is seen
 * downstream as a flow of nullable title strings.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.GameDetails

internal class TitleFlow(
    private val flow: Flow<GameDetails?>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(TitleCollector(collector))
    }
}
