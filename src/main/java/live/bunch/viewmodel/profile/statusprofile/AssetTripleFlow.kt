/*
 * Wraps a flow of emote, pose and weather triples so that each collection passes its values
 * through an AssetTripleCollector built around the downstream collector.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.asset.Emote
import live.bunch.model.asset.Pose
import live.bunch.model.asset.Weather

internal class AssetTripleFlow(
    private val flow: Flow<Triple<Emote, Pose, Weather>>
) : Flow<Triple<Emote, Pose, Weather>> {
    override suspend fun collect(collector: FlowCollector<Triple<Emote, Pose, Weather>>) {
        // Each call builds a fresh wrapper, so separate collectors never share one.
        flow.collect(AssetTripleCollector(collector))
    }
}
