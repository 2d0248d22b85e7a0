/*
 * Packs the emote, pose and weather assets with a flag into the pair shape the filter and map
 * collectors accept.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.model.asset.Emote
import live.bunch.model.asset.Pose
import live.bunch.model.asset.Weather

/**
 * The Boolean gates forwarding: the filter collector drops any pair whose flag is false.
 */
typealias TripleWithReadyFlag = Pair<Triple<Emote?, Pose?, Weather?>, Boolean>

// Combines the three resolved assets and the flag into one pair.
internal class ProfileStatusCombiner {
    fun combine(emote: Emote?, pose: Pose?, weather: Weather?, ready: Boolean) =
        Triple(emote, pose, weather) to ready
}
