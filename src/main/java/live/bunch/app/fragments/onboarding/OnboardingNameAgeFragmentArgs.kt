/*
 * Holds the four navigation arguments of the name and age screen and rebuilds them from a Bundle
 * under snake_case keys. fromBundle reads the keys in declaration order and throws
 * IllegalArgumentException at the first one that is absent. Every key must be present, but only
 * onboarding_type must be non-null. The other three may hold null.
 */
package live.bunch.app.fragments.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import live.bunch.viewmodel.onboarding.OnboardingType

data class OnboardingNameAgeFragmentArgs(
    val onboardingType: OnboardingType,
    val serializedFinalDestination: Bundle?,
    val prefilledProfileDisplayName: String?,
    val serializedThirdPartyAuthToken: Bundle?
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingNameAgeFragmentArgs {
            bundle.classLoader = OnboardingNameAgeFragmentArgs::class.java.classLoader
            val __onboardingType : OnboardingType?
            if (bundle.containsKey("onboarding_type")) {
                // This assignability check guards the cast below. A Parcelable or Serializable
                // type (Kotlin enums are Serializable through java.lang.Enum) is read with
                // bundle.get. Any other type throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(OnboardingType::class.java) ||
                    Serializable::class.java.isAssignableFrom(OnboardingType::class.java)) {
                    __onboardingType = bundle.get("onboarding_type") as OnboardingType?
                } else {
                    throw UnsupportedOperationException(OnboardingType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null still fails, because this argument is
                // non-null.
                if (__onboardingType == null) {
                    throw IllegalArgumentException("Argument \"onboarding_type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"onboarding_type\" is missing and does not have an android:defaultValue")
            }
            val __serializedFinalDestination : Bundle?
            if (bundle.containsKey("serialized_final_destination")) {
                // Bundle implements Parcelable, so this check always passes and the value is read
                // with get.
                if (Parcelable::class.java.isAssignableFrom(Bundle::class.java) ||
                    Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
                    // A stored null is accepted here, so this field can be null even though the
                    // key is required.
                    __serializedFinalDestination = bundle.get("serialized_final_destination") as Bundle?
                } else {
                    throw UnsupportedOperationException(Bundle::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"serialized_final_destination\" is missing and does not have an android:defaultValue")
            }
            val __prefilledProfileDisplayName : String?
            if (bundle.containsKey("prefilled_profile_display_name")) {
                // getString yields null for a stored null, and also for a value that is not a
                // String. Either way the result is passed through.
                __prefilledProfileDisplayName = bundle.getString("prefilled_profile_display_name")
            } else {
                throw IllegalArgumentException("Required argument \"prefilled_profile_display_name\" is missing and does not have an android:defaultValue")
            }
            val __serializedThirdPartyAuthToken : Bundle?
            if (bundle.containsKey("serialized_third_party_auth_token")) {
                if (Parcelable::class.java.isAssignableFrom(Bundle::class.java) ||
                    Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
                    // As with the final destination, the key must exist but its value may be null.
                    __serializedThirdPartyAuthToken = bundle.get("serialized_third_party_auth_token") as Bundle?
                } else {
                    throw UnsupportedOperationException(Bundle::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"serialized_third_party_auth_token\" is missing and does not have an android:defaultValue")
            }
            // The arguments are passed in the data class's declaration order.
            return OnboardingNameAgeFragmentArgs(__onboardingType, __serializedFinalDestination, __prefilledProfileDisplayName, __serializedThirdPartyAuthToken)
        }
    }
}
