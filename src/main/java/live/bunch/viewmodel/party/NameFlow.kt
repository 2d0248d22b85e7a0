/*
 * Flow of game titles derived from upstream game details via NameCollector, emitting once per
 * upstream value.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.GameDetails

class NameFlow(private val upstream: Flow<GameDetails?>): Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(NameCollector(collector))
    }

}
