/*
 * Holds the single club name argument and rebuilds it from a navigation Bundle. fromBundle throws
 * IllegalArgumentException when the key is missing or maps to null, so any instance it returns has
 * a non-null name.
 */
package live.bunch.app.fragments.clubs

import android.os.Bundle
import androidx.navigation.NavArgs

data class ConfirmLeaveClubFragmentArgs(
    val clubName: String
) : NavArgs {
    @Suppress("CanBeVal", "LocalVariableName")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmLeaveClubFragmentArgs {
            // The loader is assigned before the bundle is read, so values unparcel with this
            // class's loader.
            bundle.classLoader = ConfirmLeaveClubFragmentArgs::class.java.classLoader
            val __clubName : String
            if (bundle.containsKey("clubName")) {
                // Present-but-null and absent keys both throw, but with different messages, which
                // keeps the two failures apart.
                __clubName = bundle.getString("clubName") ?: throw IllegalArgumentException("Argument \"clubName\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"clubName\" is missing and does not have an android:defaultValue")
            }
            return ConfirmLeaveClubFragmentArgs(__clubName)
        }
    }
}
