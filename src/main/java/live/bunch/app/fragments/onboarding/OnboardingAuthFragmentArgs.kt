/*
 * Holds the auth sheet's two navigation arguments and rebuilds them from a Bundle. equals,
 * hashCode and toString all use the array's contents, because IntArray's own equals and toString
 * work on identity. fromBundle requires both keys to be present and non-null, and it throws
 * IllegalArgumentException otherwise.
 */
package live.bunch.app.fragments.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

internal class OnboardingAuthFragmentArgs(
	val source: live.bunch.viewmodel.onboarding.start.OnboardingAuthModalViewModel.Source,
	val loginMethods: IntArray
) : NavArgs {
	/**
	 * Two instances with the same source and separate arrays holding [0, 1] compare equal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is OnboardingAuthFragmentArgs) return false

		if (source != other.source) return false
		if (!loginMethods.contentEquals(other.loginMethods)) return false

		return true
	}

	override fun hashCode(): Int {
		var result = source.hashCode()
		// Combines the source hash with the array content hash using the usual 31 multiplier, so
		// the result matches equals.
		result = 31 * result + loginMethods.contentHashCode()
		return result
	}

	override fun toString(): String {
		return "OnboardingAuthFragmentArgs(source=$source, loginMethods=${loginMethods.contentToString()})"
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): OnboardingAuthFragmentArgs {
			// Sets the class loader so that a Parcelable or Serializable Source can be read back
			// using the app's classes.
			bundle.classLoader = OnboardingAuthFragmentArgs::class.java.classLoader
			val __source : live.bunch.viewmodel.onboarding.start.OnboardingAuthModalViewModel.Source?
			if (bundle.containsKey("source")) {
				// Source must be Parcelable or Serializable before the cast, and enums count as
				// Serializable. Any other type throws UnsupportedOperationException.
				if (Parcelable::class.java.isAssignableFrom(live.bunch.viewmodel.onboarding.start.OnboardingAuthModalViewModel.Source::class.java) ||
						Serializable::class.java.isAssignableFrom(live.bunch.viewmodel.onboarding.start.OnboardingAuthModalViewModel.Source::class.java)) {
					__source = bundle.get("source") as live.bunch.viewmodel.onboarding.start.OnboardingAuthModalViewModel.Source?
				} else {
					throw UnsupportedOperationException(live.bunch.viewmodel.onboarding.start.OnboardingAuthModalViewModel.Source::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				// A key that is present but holds null is still rejected.
				if (__source == null) {
					throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
			}
			val __loginMethods : IntArray?
			if (bundle.containsKey("loginMethods")) {
				// getIntArray also returns null when the key holds a value of another type, so
				// that case fails at the null check below.
				__loginMethods = bundle.getIntArray("loginMethods")
				if (__loginMethods == null) {
					throw IllegalArgumentException("Argument \"loginMethods\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"loginMethods\" is missing and does not have an android:defaultValue")
			}
			// Both values are non-null here, because each missing or null case has already thrown.
			return OnboardingAuthFragmentArgs(__source, __loginMethods)
		}
	}
}
