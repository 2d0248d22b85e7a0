/*
 * Rebuilds this fragment's navigation arguments from a Bundle. The only argument is the icon JSON
 * string, and it is required and non-null. A missing key and a null value each throw their own
 * IllegalArgumentException.
 */
package live.bunch.app.fragments.clubs

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChangeClubIconFragmentArgs(val icon: String) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("LocalVariableName")
        fun fromBundle(bundle: Bundle): ChangeClubIconFragmentArgs {
            // The class loader is set before any read so the Bundle unparcels with this app's
            // loader.
            bundle.classLoader = ChangeClubIconFragmentArgs::class.java.classLoader
            val __icon : String
            // Checking the key first separates an absent argument from one that is present but
            // null, so each case gets its own error message.
            if (bundle.containsKey("icon")) {
                kotlin.run {
                    __icon = bundle.getString("icon") ?:
                            throw IllegalArgumentException("Argument \"icon\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"icon\" is missing and does not have an android:defaultValue")
            }
            return ChangeClubIconFragmentArgs(
                __icon
            )
        }
    }
}
