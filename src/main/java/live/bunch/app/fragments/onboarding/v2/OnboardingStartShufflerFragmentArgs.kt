/*
 * Reads this screen's navigation arguments from a Bundle, checking each key before it builds the
 * immutable args object. Both keys must be present. onboarding_type must also hold a non-null
 * value, while serialized_final_destination may map to null. A missing key or a null type throws
 * IllegalArgumentException, so callers get either a complete object or an exception.
 */
package live.bunch.app.fragments.onboarding.v2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import live.bunch.viewmodel.onboarding.OnboardingType

data class OnboardingStartShufflerFragmentArgs(
    val onboardingType: OnboardingType,
    val serializedFinalDestination: Bundle?
) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingStartShufflerFragmentArgs {
            // Set before any get, so values inside the bundle are read with this class's class
            // loader.
            bundle.setClassLoader(OnboardingStartShufflerFragmentArgs::class.java.classLoader)

            val _onboardingType: OnboardingType?
            if (bundle.containsKey("onboarding_type")) {
                // The cast below needs OnboardingType to be Parcelable or Serializable. If it is
                // neither, UnsupportedOperationException is thrown even when the key is present.
                _onboardingType = if (Parcelable::class.java.isAssignableFrom(OnboardingType::class.java) ||
                    Serializable::class.java.isAssignableFrom(OnboardingType::class.java)
                ) {
                    bundle.get("onboarding_type") as OnboardingType?
                } else {
                    throw UnsupportedOperationException(OnboardingType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (_onboardingType == null) {
                    throw IllegalArgumentException("Argument \"onboarding_type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"onboarding_type\" is missing and does not have an android:defaultValue")
            }

            val _serializedFinalDestination: Bundle?
            if (bundle.containsKey("serialized_final_destination")) {
                _serializedFinalDestination = if (Parcelable::class.java.isAssignableFrom(Bundle::class.java) ||
                    Serializable::class.java.isAssignableFrom(Bundle::class.java)
                ) {
                    bundle.get("serialized_final_destination") as Bundle?
                } else {
                    throw UnsupportedOperationException(Bundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"serialized_final_destination\" is missing and does not have an android:defaultValue")
            }

            return OnboardingStartShufflerFragmentArgs(_onboardingType, _serializedFinalDestination)
        }
    }
}
