/*
 * Holds the optional prefilled username for the add-friend dialog and rebuilds it from a Bundle.
 */
package live.bunch.app.fragments.friends

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddFriendByUsernameFragmentArgs(
    val prefilledUsername: String?
) : NavArgs {

    @Suppress("unused")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddFriendByUsernameFragmentArgs {
            // Sets the bundle's class loader before any value is read from it.
            bundle.classLoader = AddFriendByUsernameFragmentArgs::class.java.classLoader
            val __prefilledUsername : String?
            if (bundle.containsKey("prefilledUsername")) {
                // The key must be present, but its value may be null, which passes through as no
                // prefill.
                __prefilledUsername = bundle.getString("prefilledUsername")
            } else {
                throw IllegalArgumentException("Required argument \"prefilledUsername\" is missing and does not have an android:defaultValue")
            }
            return AddFriendByUsernameFragmentArgs(__prefilledUsername)
        }
    }
}
