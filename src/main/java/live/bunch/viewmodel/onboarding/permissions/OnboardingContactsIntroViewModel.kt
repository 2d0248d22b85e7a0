/*
 * Defines the contacts-intro screen contract: two Boolean state flows, a screen-viewed callback
 * and a navigator for reaching the screen.
 */
package live.bunch.viewmodel.onboarding.permissions

import kotlinx.coroutines.flow.Flow

interface OnboardingContactsIntroViewModel {

    interface Navigator {
        fun navigateToContactsIntro()
    }

    val isHousePartyVariant: Flow<Boolean>

    val isContactsDenied: Flow<Boolean>

    fun onScreenViewed()
}
