/*
 * Builds the typed arguments for the confirm-code screen from a navigation Bundle. Each of the
 * four keys must be present, or fromBundle throws IllegalArgumentException. A null is accepted
 * only for the final destination, and the other three fields reject a null value. The values are
 * read in declaration order and passed to the constructor in that order.
 */
package live.bunch.app.fragments.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import live.bunch.viewmodel.onboarding.OnboardingType

data class OnboardingConfirmCodeFragmentArgs(
    val serializedFinalDestination: Bundle?,
    val onboardingType: OnboardingType,
    val pinCodeVerificationId: String,
    val phoneNumber: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingConfirmCodeFragmentArgs {
            // Sets the bundle's class loader to this class's loader so stored Parcelable or
            // Serializable values can be unmarshalled with the app's classes.
            bundle.classLoader = OnboardingConfirmCodeFragmentArgs::class.java.classLoader
            val serializedFinalDestination : Bundle?
            if (bundle.containsKey("serialized_final_destination")) {
                // Bundle implements Parcelable, so this check passes and the stored value is cast
                // to Bundle. A value of another type makes the cast throw ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(Bundle::class.java) || Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
                    // A key present with a null value yields null here, which is allowed because
                    // this field is nullable.
                    serializedFinalDestination = bundle.get("serialized_final_destination") as Bundle?
                } else {
                    throw UnsupportedOperationException(Bundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"serialized_final_destination\" is missing and does not have an android:defaultValue")
            }
            val onboardingType : OnboardingType?
            if (bundle.containsKey("onboarding_type")) {
                // If OnboardingType implemented neither interface, this would throw
                // UnsupportedOperationException before reading the value.
                if (Parcelable::class.java.isAssignableFrom(OnboardingType::class.java) || Serializable::class.java.isAssignableFrom(OnboardingType::class.java)) {
                    onboardingType = bundle.get("onboarding_type") as OnboardingType?
                } else {
                    throw UnsupportedOperationException(OnboardingType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Unlike the destination, a present key holding null is rejected for this non-null
                // field.
                if (onboardingType == null) {
                    throw IllegalArgumentException("Argument \"onboarding_type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"onboarding_type\" is missing and does not have an android:defaultValue")
            }

            val pinCodeVerificationId: String?
            if (bundle.containsKey("pin_code_verification_id")) {
                // getString also returns null when the key holds a non-String value, so a wrong
                // type ends in the same null-value error.
                pinCodeVerificationId = bundle.getString("pin_code_verification_id")
                if (pinCodeVerificationId == null) {
                    throw IllegalArgumentException("Argument \"pin_code_verification_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pin_code_verification_id\" is missing and does not have an android:defaultValue")
            }

            val phoneNumber: String?
            if (bundle.containsKey("phone_number")) {
                phoneNumber = bundle.getString("phone_number")
                if (phoneNumber == null) {
                    throw IllegalArgumentException("Argument \"phone_number\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phone_number\" is missing and does not have an android:defaultValue")
            }
            // Reached only after all four checks pass, so the three non-null fields are guaranteed
            // non-null here.
            return OnboardingConfirmCodeFragmentArgs(serializedFinalDestination, onboardingType, pinCodeVerificationId, phoneNumber)
        }
    }
}
