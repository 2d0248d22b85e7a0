/*
 * Rebuilds the arguments for editing a club from a navigation Bundle, reading a single String
 * under the "clubId" key. fromBundle throws IllegalArgumentException when that key is absent or
 * holds null, so the args it returns always carry a non-null clubId.
 */
package live.bunch.app.fragments.clubs

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditClubFragmentArgs(
    val clubId: String
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): EditClubFragmentArgs {
            // This changes the class loader on the caller's own bundle before any value is read
            // from it.
            bundle.classLoader = EditClubFragmentArgs::class.java.classLoader
            val clubId: String?
            if (bundle.containsKey("clubId")) {
                clubId = bundle.getString("clubId")
                // The key can be present and still map to null, for example after
                // putString("clubId", null), so that case gets its own error.
                if (clubId == null) {
                    throw IllegalArgumentException("Argument \"clubId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"clubId\" is missing and does not have an android:defaultValue")
            }
            return EditClubFragmentArgs(clubId)
        }
    }
}
