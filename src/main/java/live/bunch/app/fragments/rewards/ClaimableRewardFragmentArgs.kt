/*
 * Holds the one required navigation argument for the reward dialog, a string reward id, and
 * rebuilds it from an argument bundle.
 */
package live.bunch.app.fragments.rewards

import android.os.Bundle
import androidx.navigation.NavArgs

data class ClaimableRewardFragmentArgs(
    val rewardId: String
) : NavArgs {
    @Suppress("CanBeVal", "LocalVariableName")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClaimableRewardFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader = ClaimableRewardFragmentArgs::class.java.classLoader
            val __rewardId : String?
            if (bundle.containsKey("reward_id")) {
                __rewardId = bundle.getString("reward_id")
                if (__rewardId == null) {
                    throw IllegalArgumentException("Argument \"reward_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"reward_id\" is missing and does not have an android:defaultValue")
            }
            return ClaimableRewardFragmentArgs(__rewardId)
        }
    }
}
