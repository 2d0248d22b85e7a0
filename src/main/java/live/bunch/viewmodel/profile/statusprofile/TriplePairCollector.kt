/*
 * Forwards downstream only the first element of each Pair it receives, a Triple of emote, pose and
 * weather, and drops the second element; any other value type fails the cast when emit runs.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.asset.Emote
import live.bunch.model.asset.Pose
import live.bunch.model.asset.Weather

/** Flow collector that unwraps a Pair of Triple and emits it downstream. */
internal class TriplePairCollector<T>(private val downstream: FlowCollector<Triple<Emote?, Pose, Weather?>>) : FlowCollector<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        downstream.emit((value as Pair<Triple<Emote?, Pose, Weather?>, *>).first)
    }
}
