package live.bunch.repository.onboarding

import kotlinx.coroutines.flow.MutableStateFlow
import live.bunch.model.AccountId
import live.bunch.platform.ScreenLockHelper
import live.bunch.repository.IdentityListener

/**
 * This listens for identity changes so onboarding state resets on sign-out and screen lock follows
 * sign-in.
 */
class OnboardingRepositoryImpl(
    private val screenLockHelper: ScreenLockHelper,
): OnboardingRepository, IdentityListener {

    /**
     * Both flows start false until an identity change or completion updates them.
     */
    override val hasSeenOnboardingFlow = MutableStateFlow(false)
    override val hasCompletedOnboarding = MutableStateFlow(false)

    override fun onOnboardingCompleted() {
        this.hasCompletedOnboarding.value = true
    }

    override fun onIdentityChanged(accountId: AccountId?, fromLocalAuth: Boolean) {
        // A null account means signed out. Seen is set to true and completed is cleared, so the
        // next sign-in must complete onboarding again.
        if (accountId == null) {
            this.hasSeenOnboardingFlow.value = true
            this.hasCompletedOnboarding.value = false
        }

        // Automatic screen lock is prevented only while an account is signed in.
        this.screenLockHelper.preventAutomaticScreenLock(accountId != null)
    }
}
