/*
 * Reads the onboarding screen's two navigation arguments from a Bundle into an immutable value.
 * fromBundle checks each key in turn and throws rather than returning partial arguments, so a
 * caller gets both values or an exception.
 */
package live.bunch.app.fragments.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import live.bunch.viewmodel.onboarding.OnboardingType

data class OnboardingStartFragmentArgs(
    val onboardingType: OnboardingType,
    val serializedFinalDestination: Bundle?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingStartFragmentArgs {
            // Set first so that parceled argument values of app classes can be read back from the
            // bundle.
            bundle.setClassLoader(OnboardingStartFragmentArgs::class.java.classLoader)
            val __onboardingType : OnboardingType?
            if (bundle.containsKey("onboarding_type")) {
                // Checked at runtime; if OnboardingType is neither Parcelable nor Serializable,
                // reading fails with UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(OnboardingType::class.java) || Serializable::class.java.isAssignableFrom(OnboardingType::class.java)) {
                    __onboardingType = bundle.get("onboarding_type") as OnboardingType?
                } else {
                    throw UnsupportedOperationException(OnboardingType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key stored with a null value is rejected like a missing key, because
                // onboardingType is non-null.
                if (__onboardingType == null) {
                    throw IllegalArgumentException("Argument \"onboarding_type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"onboarding_type\" is missing and does not have an android:defaultValue")
            }
            val __serializedFinalDestination : Bundle?
            if (bundle.containsKey("serialized_final_destination")) {
                // Bundle implements Parcelable, so this branch is always taken.
                if (Parcelable::class.java.isAssignableFrom(Bundle::class.java) || Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
                    __serializedFinalDestination = bundle.get("serialized_final_destination") as Bundle?
                } else {
                    throw UnsupportedOperationException(Bundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"serialized_final_destination\" is missing and does not have an android:defaultValue")
            }
            return OnboardingStartFragmentArgs(__onboardingType, __serializedFinalDestination)
        }
    }
}
