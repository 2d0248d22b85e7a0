/*
 * Maps a GameDetails flow to icon URLs lazily: each collect call wraps the caller's collector in
 * IconUrlCollector and then collects the source.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.GameDetails
import live.bunch.model.URL

internal class IconUrlFlow(
    private val flow: Flow<GameDetails?>
) : Flow<URL?> {
    override suspend fun collect(collector: FlowCollector<URL?>) {
        flow.collect(IconUrlCollector(collector))
    }
}
