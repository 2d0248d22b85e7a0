/*
 * Rebuilds the change-home screen's navigation arguments from a Bundle. The focusedMapId key must
 * be present, though the value stored under it may be null.
 */
package live.bunch.app.fragments.space.change_home

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChangeHomeSpaceFragmentArgs(val focusedMapId: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangeHomeSpaceFragmentArgs {
            bundle.setClassLoader(ChangeHomeSpaceFragmentArgs::class.java.classLoader)
            // A key that is present but holds null still gives a null focusedMapId; only a missing
            // key throws.
            return ChangeHomeSpaceFragmentArgs(
                if (bundle.containsKey("focusedMapId")) bundle.getString("focusedMapId")
                else throw IllegalArgumentException("Required argument \"focusedMapId\" is missing and does not have an android:defaultValue")
            )
        }
    }
}
