/*
 * Flow of icon URLs derived from an upstream flow of game details, one output per upstream value.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.GameDetails
import live.bunch.model.URL

class IconFlow(private val upstream: Flow<GameDetails?>): Flow<URL?> {

    override suspend fun collect(collector: FlowCollector<URL?>) {
        upstream.collect(IconCollector(collector))
    }

}
