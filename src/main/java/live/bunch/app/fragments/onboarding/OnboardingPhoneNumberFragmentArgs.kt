/*
 * Holds this screen's two navigation arguments and rebuilds them from a Bundle. Both keys must be
 * present. The destination bundle may hold null, but a null onboarding type is rejected with
 * IllegalArgumentException.
 */
package live.bunch.app.fragments.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import live.bunch.viewmodel.onboarding.OnboardingType

public data class OnboardingPhoneNumberFragmentArgs(
  public val serializedFinalDestination: Bundle?,
  public val onboardingType: OnboardingType,
) : NavArgs {

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): OnboardingPhoneNumberFragmentArgs {
      // The class loader is set first so Parcelable or Serializable values in the bundle are read
      // with this app's classes.
      bundle.classLoader = OnboardingPhoneNumberFragmentArgs::class.java.classLoader
      val __serializedFinalDestination : Bundle?
      if (bundle.containsKey("serialized_final_destination")) {
        if (Parcelable::class.java.isAssignableFrom(Bundle::class.java) ||
            Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
          // An explicit null is accepted here. A value of another type fails the cast with
          // ClassCastException.
          __serializedFinalDestination = bundle.get("serialized_final_destination") as Bundle?
        } else {
          throw UnsupportedOperationException(Bundle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Because the argument has no default, an absent key fails even though the type is
        // nullable.
        throw IllegalArgumentException("Required argument \"serialized_final_destination\" is missing and does not have an android:defaultValue")
      }
      val __onboardingType : OnboardingType?
      if (bundle.containsKey("onboarding_type")) {
        if (Parcelable::class.java.isAssignableFrom(OnboardingType::class.java) ||
            Serializable::class.java.isAssignableFrom(OnboardingType::class.java)) {
          __onboardingType = bundle.get("onboarding_type") as OnboardingType?
        } else {
          throw UnsupportedOperationException(OnboardingType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Unlike the destination bundle, the onboarding type is non-null, so a key that is present
        // but holds null also throws.
        if (__onboardingType == null) {
          throw IllegalArgumentException("Argument \"onboarding_type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"onboarding_type\" is missing and does not have an android:defaultValue")
      }
      return OnboardingPhoneNumberFragmentArgs(__serializedFinalDestination, __onboardingType)
    }
  }
}
