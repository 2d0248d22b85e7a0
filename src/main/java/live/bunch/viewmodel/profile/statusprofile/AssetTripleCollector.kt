/*
 * Forwards every emote, pose and weather triple to the wrapped collector unchanged.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.asset.Emote
import live.bunch.model.asset.Pose
import live.bunch.model.asset.Weather

internal class AssetTripleCollector(
    private val downstream: FlowCollector<Triple<Emote, Pose, Weather>>
) : FlowCollector<Triple<Emote, Pose, Weather>> {
    override suspend fun emit(value: Triple<Emote, Pose, Weather>) {
        downstream.emit(value)
    }
}
