/*
 * Holds the single required navigation argument of the retry dialog and rebuilds it from a Bundle.
 */
package live.bunch.app.fragments.errors

import android.os.Bundle
import androidx.navigation.NavArgs

data class SpaceUnityJoiningRetryErrorFragmentArgs(val allowCancel: Boolean) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SpaceUnityJoiningRetryErrorFragmentArgs {
            // The class loader is set before any read, so the bundle unparcels its values with
            // this class's loader.
            bundle.setClassLoader(SpaceUnityJoiningRetryErrorFragmentArgs::class.java.classLoader)
            val __allowCancel : Boolean
            // No default exists: a bundle with allow_cancel = true yields args(true), while a
            // bundle lacking the key throws IllegalArgumentException instead of falling back to
            // false.
            if (bundle.containsKey("allow_cancel")) {
                __allowCancel = bundle.getBoolean("allow_cancel")
            } else {
                throw IllegalArgumentException("Required argument \"allow_cancel\" is missing and does not have an android:defaultValue")
            }
            return SpaceUnityJoiningRetryErrorFragmentArgs(__allowCancel)
        }
    }
}
