/*
 * Holds the single club id argument and rebuilds it from a navigation Bundle. fromBundle throws
 * IllegalArgumentException when the key is absent or holds null, so a returned instance always
 * carries a non-null id.
 */
package live.bunch.app.fragments.clubs

import android.os.Bundle
import androidx.navigation.NavArgs

data class ClubOptionsFragmentArgs(
    val clubId: String
) : NavArgs {
    @Suppress("CanBeVal", "LocalVariableName")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClubOptionsFragmentArgs {
            // The class loader is set before any read, so unparcelling uses this class's loader.
            bundle.classLoader = ClubOptionsFragmentArgs::class.java.classLoader
            val __clubId : String
            if (bundle.containsKey("clubId")) {
                // containsKey separates a missing key from a key stored with null; both cases
                // throw, each with its own message.
                __clubId = bundle.getString("clubId") ?: throw IllegalArgumentException("Argument \"clubId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"clubId\" is missing and does not have an android:defaultValue")
            }
            return ClubOptionsFragmentArgs(__clubId)
        }
    }
}
