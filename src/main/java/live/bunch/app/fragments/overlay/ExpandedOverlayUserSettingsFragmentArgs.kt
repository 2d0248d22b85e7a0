/*
 * Holds the two string arguments the overlay user settings sheet needs and rebuilds them from a
 * Bundle. Both accountId and rtcUserId are required, and neither may be null.
 */
package live.bunch.app.fragments.overlay

import android.os.Bundle
import androidx.navigation.NavArgs

data class ExpandedOverlayUserSettingsFragmentArgs(
    val accountId: String,
    val rtcUserId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExpandedOverlayUserSettingsFragmentArgs {
            // The bundle's class loader is set to this class's loader before any values are read.
            bundle.classLoader = ExpandedOverlayUserSettingsFragmentArgs::class.java.classLoader

            // A missing key and a key holding null throw different IllegalArgumentException
            // messages, so the two cases can be told apart.
            val accountId =
                if (bundle.containsKey("accountId")) bundle.getString("accountId")
                    ?: throw IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.")
                else throw IllegalArgumentException("Required argument \"accountId\" is missing and does not have an android:defaultValue")

            val rtcUserId =
                if (bundle.containsKey("rtcUserId")) bundle.getString("rtcUserId")
                    ?: throw IllegalArgumentException("Argument \"rtcUserId\" is marked as non-null but was passed a null value.")
                else throw IllegalArgumentException("Required argument \"rtcUserId\" is missing and does not have an android:defaultValue")

            // The result is reached only after both strings have been found and are non-null.
            return ExpandedOverlayUserSettingsFragmentArgs(accountId, rtcUserId)
        }
    }
}
