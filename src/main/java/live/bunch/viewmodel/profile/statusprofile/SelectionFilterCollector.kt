/*
 * Wraps a downstream collector and holds back every selection pair whose Boolean is false.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.asset.Emote
import live.bunch.model.asset.Pose
import live.bunch.model.asset.Weather

/** Forwards only those selections whose flag is set. */
class SelectionFilterCollector(
    private val downstream: FlowCollector<Pair<Triple<Emote?, Pose?, Weather?>, Boolean>>
) : FlowCollector<Pair<Triple<Emote?, Pose?, Weather?>, Boolean>> {

    override suspend fun emit(
        value: Pair<Triple<Emote?, Pose?, Weather?>, Boolean>
    ) {
        // In SelectionCombiner's pairs the second element is isUnityVisible; a pair that fails
        // this check is dropped for good and is never buffered or replayed.
        if (value.second) {
            downstream.emit(value)
        }
    }
}
