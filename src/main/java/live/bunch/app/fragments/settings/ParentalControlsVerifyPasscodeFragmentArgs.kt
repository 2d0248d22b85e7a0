/*
 * Holds the comparison passcode passed to the verification dialog and rebuilds it from a
 * navigation Bundle.
 */
package live.bunch.app.fragments.settings

import android.os.Bundle
import androidx.annotation.RestrictTo
import androidx.navigation.NavArgs

data class ParentalControlsVerifyPasscodeFragmentArgs(
    val compareRawPasscode: String
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
        fun fromBundle(bundle: Bundle): ParentalControlsVerifyPasscodeFragmentArgs {
            // Reads values with this class's class loader set on the bundle.
            bundle.classLoader = ParentalControlsVerifyPasscodeFragmentArgs::class.java.classLoader
            val __compareRawPasscode : String?
            if (bundle.containsKey("compare_raw_passcode")) {
                __compareRawPasscode = bundle.getString("compare_raw_passcode")
                if (__compareRawPasscode == null) {
                    throw IllegalArgumentException("Argument \"compare_raw_passcode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"compare_raw_passcode\" is missing and does not have an android:defaultValue")
            }
            return ParentalControlsVerifyPasscodeFragmentArgs(__compareRawPasscode)
        }
    }
}
