/*
 * Turns the navigation argument bundle into a typed holder with one required, non-null spaceId
 * string, failing fast when it is absent.
 */
package live.bunch.app.fragments.space.home_customization

import android.os.Bundle

import androidx.navigation.NavArgs

data class HomeCustomizationFragmentArgs(
    val spaceId: String,
) : NavArgs {

    companion object {
        @kotlin.jvm.JvmStatic
        fun fromBundle(bundle: Bundle): HomeCustomizationFragmentArgs {
            // A missing key and a key holding null throw IllegalArgumentException with different
            // messages. For example, a bundle that maps spaceId to null gets the non-null message.
            bundle.classLoader = HomeCustomizationFragmentArgs::class.java.classLoader
            val __spaceId: String?
            if (bundle.containsKey("spaceId")) {
                __spaceId = bundle.getString("spaceId")
                if (__spaceId == null) {
                    throw IllegalArgumentException("Argument \"spaceId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"spaceId\" is missing and does not have an android:defaultValue")
            }

            return HomeCustomizationFragmentArgs(__spaceId)
        }
    }
}
