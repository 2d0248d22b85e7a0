/*
 * Holds the login method ordinals passed to the onboarding modal and rebuilds them from a
 * navigation Bundle, rejecting a missing or null array.
 */
package live.bunch.app.fragments.onboarding

import android.os.Bundle
import androidx.navigation.NavArgs

data class OnboardingModalFragmentArgs(
    val loginMethods: IntArray
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingModalFragmentArgs {
            // The class loader is set before reading, so the bundle unparcels values with this
            // app's classes.
            bundle.classLoader = OnboardingModalFragmentArgs::class.java.classLoader
            val __loginMethods : IntArray
            // An absent key and a null value both throw IllegalArgumentException. An empty array
            // is accepted.
            if (bundle.containsKey("loginMethods")) {
                __loginMethods = bundle.getIntArray("loginMethods") ?:
                        throw IllegalArgumentException("Argument \"loginMethods\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"loginMethods\" is missing and does not have an android:defaultValue")
            }
            return OnboardingModalFragmentArgs(__loginMethods)
        }
    }
}
