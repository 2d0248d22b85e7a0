/*
 * Holds the single required urlPath navigation argument and rebuilds it from a Bundle, rejecting a
 * missing or null value with IllegalArgumentException.
 */
package live.bunch.app.fragments.party.modules

import android.os.Bundle
import androidx.navigation.NavArgs

data class WebExperienceModuleFragmentArgs(val urlPath: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebExperienceModuleFragmentArgs {
            bundle.classLoader = WebExperienceModuleFragmentArgs::class.java.classLoader
            val __urlPath : String?
            if (bundle.containsKey("urlPath")) {
                __urlPath = bundle.getString("urlPath")
                if (__urlPath == null) {
                    throw IllegalArgumentException("Argument \"urlPath\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"urlPath\" is missing and does not have an android:defaultValue")
            }
            return WebExperienceModuleFragmentArgs(__urlPath)
        }
    }
}
