/*
 * Holds the reward-claim screen's navigation argument and rebuilds it from a Bundle, requiring a
 * non-null rewardId string.
 */
package live.bunch.app.fragments.rewards

import android.os.Bundle
import androidx.navigation.NavArgs

data class ClaimRewardFragmentArgs(
  val rewardId: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ClaimRewardFragmentArgs {
      // Set so that values in the bundle are read with this class's loader.
      bundle.classLoader = ClaimRewardFragmentArgs::class.java.classLoader
      val __rewardId : String?
      if (bundle.containsKey("rewardId")) {
        __rewardId = bundle.getString("rewardId")
        // A key that is present but mapped to null is rejected. A missing key is rejected below,
        // because there is no default.
        if (__rewardId == null) {
          throw IllegalArgumentException("Argument \"rewardId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"rewardId\" is missing and does not have an android:defaultValue")
      }
      return ClaimRewardFragmentArgs(__rewardId)
    }
  }
}
