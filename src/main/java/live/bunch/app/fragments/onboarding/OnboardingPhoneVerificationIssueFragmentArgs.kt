/*
 * Carries the one required Boolean navigation argument for the verification issue sheet and
 * rebuilds it from a Bundle.
 */
package live.bunch.app.fragments.onboarding

import android.os.Bundle
import androidx.navigation.NavArgs

data class OnboardingPhoneVerificationIssueFragmentArgs(
    val showSkipButton: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingPhoneVerificationIssueFragmentArgs {
            val __showSkipButton : Boolean
            bundle.setClassLoader(OnboardingPhoneVerificationIssueFragmentArgs::class.java.classLoader)
            // Checked first because getBoolean returns false for an absent key, which would pass
            // off a missing argument as false.
            if (bundle.containsKey("show_skip_button")) {
                __showSkipButton = bundle.getBoolean("show_skip_button")
            } else {
                // With no default value declared, a missing key stops construction instead of
                // picking a value.
                throw IllegalArgumentException("Required argument \"show_skip_button\" is missing and does not have an android:defaultValue")
            }
            return OnboardingPhoneVerificationIssueFragmentArgs(__showSkipButton)
        }
    }
}
