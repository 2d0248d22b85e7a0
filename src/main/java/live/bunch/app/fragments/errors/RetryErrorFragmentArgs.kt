/*
 * Holds the retry dialog's navigation arguments and rebuilds them from a Bundle. allow_cancel is
 * required.
 */
package live.bunch.app.fragments.errors

import android.os.Bundle
import androidx.navigation.NavArgs

data class RetryErrorFragmentArgs(
  val allowCancel: Boolean
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RetryErrorFragmentArgs {
      bundle.setClassLoader(RetryErrorFragmentArgs::class.java.classLoader)
      val __allowCancel : Boolean
      // The containsKey check matters because getBoolean returns false for a missing key, which
      // would hide an absent argument. Here a missing key throws instead.
      if (bundle.containsKey("allow_cancel")) {
        __allowCancel = bundle.getBoolean("allow_cancel")
      } else {
        throw IllegalArgumentException("Required argument \"allow_cancel\" is missing and does not have an android:defaultValue")
      }
      return RetryErrorFragmentArgs(__allowCancel)
    }
  }
}
