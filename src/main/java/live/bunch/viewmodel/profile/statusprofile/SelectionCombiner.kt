/*
 * Bundles the current emote, pose and weather into a triple, paired with the isUnityVisible flag,
 * which is the pair shape that SelectionFilterCollector reads.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.model.asset.Emote
import live.bunch.model.asset.Pose
import live.bunch.model.asset.Weather

internal class SelectionCombiner {

    operator fun invoke(
        currentEmote: Emote?,
        currentPose: Pose?,
        currentWeather: Weather?,
        isUnityVisible: Boolean
    ): Pair<Triple<Emote?, Pose?, Weather?>, Boolean> = Triple(
        currentEmote,
        currentPose,
        currentWeather
    ) to isUnityVisible
}
