/*
 * Reads the reward_prize string from a bundle; note that the key differs from the property name. A
 * missing or null value makes requireNotNull throw IllegalArgumentException. The string is JSON
 * that the fragment decodes later.
 */
package live.bunch.app.fragments.rewards

import android.os.Bundle
import androidx.navigation.NavArgs

data class ClaimedRewardFragmentArgs(
    val rewardPrize: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClaimedRewardFragmentArgs {
            bundle.classLoader = ClaimedRewardFragmentArgs::class.java.classLoader
            val rewardPrize = requireNotNull(bundle.getString("reward_prize")) {
                "Required argument \"reward_prize\" is missing or null"
            }
            return ClaimedRewardFragmentArgs(rewardPrize)
        }
    }
}
