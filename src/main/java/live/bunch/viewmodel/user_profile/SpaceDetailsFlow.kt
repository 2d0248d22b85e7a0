/*
 * Maps a flow of nullable Space values to their spaceDetails by collecting the source through a
 * SpaceDetailsCollector. Nothing is cached, so each collection restarts the source.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.Space
import live.bunch.model.space.SpaceDetails

internal class SpaceDetailsFlow(
    private val flow: Flow<Space?>
) : Flow<SpaceDetails?> {

    override suspend fun collect(
        collector: FlowCollector<SpaceDetails?>
    ) {
        flow.collect(
            SpaceDetailsCollector(collector)
        )
    }
}
