/*
 * Maps a stream of nullable installed flags to one game's key, emitting that key while installed
 * and null otherwise, with exactly one output per upstream value.
 */
package live.bunch.repository.metrics

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

import live.bunch.model.GameDetails
import live.bunch.model.GameKey

internal class InstalledGameKeyFlow(
    private val flow: Flow<Boolean?>,
    private val details: GameDetails,
) : Flow<GameKey?> {

    override suspend fun collect(collector: FlowCollector<GameKey?>) = flow
        .map { isGameInstalled ->
            when (isGameInstalled == true) {
                true -> details.gameKey
                false -> null
            }
        }
        .collect(collector)
}
