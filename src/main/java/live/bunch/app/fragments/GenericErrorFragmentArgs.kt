/*
 * Holds the one navigation argument for the generic error dialog and rebuilds it from a Bundle.
 * The key must be present, but its value may be null.
 */
package live.bunch.app.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class GenericErrorFragmentArgs(
    val debugInfo: String?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GenericErrorFragmentArgs {
            // Set before any value is read, so the bundle unparcels its contents with this class's
            // loader.
            bundle.classLoader = GenericErrorFragmentArgs::class.java.classLoader

            return GenericErrorFragmentArgs(
                debugInfo = bundle.run {
                    // A missing key throws, while a present key holding null gives a null
                    // debugInfo.
                    if (containsKey("debug_info")) {
                        getString("debug_info")
                    } else throw IllegalArgumentException(
                        "Required argument \"debug_info\" is missing and does not have an android:defaultValue",
                    )
                },
            )
        }
    }
}
