/*
 * Reads the required space_id string from a navigation Bundle into a typed argument object, and
 * throws as soon as the key is absent or its value is null.
 */
package live.bunch.app.fragments.map_mode

import android.os.Bundle
import androidx.navigation.NavArgs

data class MapModeFragmentArgs(val spaceId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MapModeFragmentArgs {
            bundle.classLoader = MapModeFragmentArgs::class.java.classLoader
            // A missing key and a key holding null fail with different messages.
            if (!bundle.containsKey("space_id")) {
                throw IllegalArgumentException("Required argument \"space_id\" is missing and does not have an android:defaultValue")
            }
            return MapModeFragmentArgs(
                bundle.getString("space_id")
                    ?: throw IllegalArgumentException("Argument \"space_id\" is marked as non-null but was passed a null value.")
            )
        }
    }
}
