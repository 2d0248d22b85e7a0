/*
 * Holds the unable-to-chat dialog's navigation arguments and rebuilds them from a Bundle.
 */
package live.bunch.app.fragments.chat

import android.os.Bundle
import androidx.navigation.NavArgs

data class UnableToChatErrorFragmentArgs(
    val displayName: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UnableToChatErrorFragmentArgs {
            bundle.classLoader = UnableToChatErrorFragmentArgs::class.java.classLoader

            // The key must be present but its value may be null; a missing key throws
            // IllegalArgumentException rather than using a default.
            val displayName: String?

            if (bundle.containsKey("display_name")) {
                displayName = bundle.getString("display_name")
            } else {
                throw IllegalArgumentException("Required argument \"display_name\" is missing and does not have an android:defaultValue")
            }

            return UnableToChatErrorFragmentArgs(displayName)
        }
    }
}
