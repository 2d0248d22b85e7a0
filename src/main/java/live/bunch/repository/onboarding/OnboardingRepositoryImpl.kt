/*
 * Holds onboarding progress in memory as mutable state flows, which callers set through the
 * on-methods and observe through the OnboardingRepository properties. Identity changes reset the
 * onboarding flags when the account is null and toggle automatic screen lock. The avatar
 * repository is read only when the avatar step completes. Nothing is persisted, so each new
 * instance starts from the defaults.
 */
package live.bunch.repository.onboarding

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.update
import live.bunch.model.AccountId
import live.bunch.managers.deep_links.FinalDestination
import live.bunch.model.avatar.AvatarAppearance
import live.bunch.model.avatar.UserAvatar
import live.bunch.model.friend.FriendCreationToken
import live.bunch.model.onboarding.OnboardingReferralType
import live.bunch.platform.ScreenLockHelper
import live.bunch.repository.IdentityListener
import live.bunch.repository.avatar.AvatarRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class OnboardingRepositoryImpl(
    private val screenLockHelper: ScreenLockHelper,
): OnboardingRepository, IdentityListener, KoinComponent {

    /**
     * Koin resolves this on first access, so the avatar repository only needs to be registered by
     * the time onAvatarCompleted runs.
     */
    private val avatarRepository: AvatarRepository by inject()

    /**
     * Both flags start false. Only a null identity sets the seen flag, and only
     * onOnboardingCompleted sets completion to true.
     */
    override val hasSeenOnboardingFlow = MutableStateFlow(false)
    override val hasCompletedOnboarding = MutableStateFlow(false)

    override fun onOnboardingCompleted() {
        this.hasCompletedOnboarding.value = true
    }

    override val age = MutableStateFlow<Int?>(null)

    override fun onAgeChanged(age: Int) {
        this.age.value = age
    }

    override var completedAvatar: AvatarAppearance? = null
        private set

    /**
     * Takes the latest current avatar the avatar repository has shared; it stays null when none
     * has been loaded yet.
     */
    override fun onAvatarCompleted() {
        // Reading replayCache gives a snapshot without suspending. A flow that is not a
        // SharedFlow, or an empty cache, writes null over any earlier value.
        completedAvatar = (avatarRepository.currentAvatar as? SharedFlow<UserAvatar?>)
            ?.replayCache?.lastOrNull()?.appearance
    }

    override val referralType = MutableStateFlow<OnboardingReferralType?>(null)

    override fun onReferralTypeChanged(referralType: OnboardingReferralType) {
        this.referralType.value = referralType
    }

    override val queuedFriendCreationTokens = MutableStateFlow<List<FriendCreationToken>>(emptyList())

    override fun onFriendCreationTokenQueued(token: FriendCreationToken) {
        // update applies the change by compare-and-set, retrying on concurrent writes. Adding a
        // token that is already queued appends a second copy.
        queuedFriendCreationTokens.update { it + token }
    }

    override fun onFriendCreationTokenRedeemed(token: FriendCreationToken) {
        // List minus removes only the first match. Queuing A twice and redeeming A once leaves
        // [A].
        queuedFriendCreationTokens.update { it - token }
    }

    override val finalDestination = MutableStateFlow<FinalDestination?>(null)

    /**
     * A non-null account leaves both onboarding flags unchanged. Automatic screen lock is
     * prevented exactly while an account is set.
     */
    override fun onIdentityChanged(accountId: AccountId?, fromLocalAuth: Boolean) {
        if (accountId == null) {
            this.hasSeenOnboardingFlow.value = true
            this.hasCompletedOnboarding.value = false
        }

        this.screenLockHelper.preventAutomaticScreenLock(accountId != null)
    }
}
