package live.bunch.repository.onboarding

import kotlinx.coroutines.flow.Flow
import live.bunch.managers.deep_links.FinalDestination
import live.bunch.model.avatar.AvatarAppearance
import live.bunch.model.friend.FriendCreationToken
import live.bunch.model.onboarding.OnboardingReferralType

/**
 * Onboarding state is exposed as flows so observers react when it changes.
 */
interface OnboardingRepository {
    fun onOnboardingCompleted()
    val hasSeenOnboardingFlow: Flow<Boolean>
    val hasCompletedOnboarding: Flow<Boolean>

    val age: Flow<Int?>
    fun onAgeChanged(age: Int)

    /**
     * The avatar the account had when the avatar step was completed; null before that.
     */
    val completedAvatar: AvatarAppearance?
    fun onAvatarCompleted()

    val referralType: Flow<OnboardingReferralType?>
    fun onReferralTypeChanged(referralType: OnboardingReferralType)

    /**
     * Tokens from contact-invitation links, kept until they are redeemed after login.
     */
    val queuedFriendCreationTokens: Flow<List<FriendCreationToken>>
    fun onFriendCreationTokenQueued(token: FriendCreationToken)
    fun onFriendCreationTokenRedeemed(token: FriendCreationToken)

    val finalDestination: Flow<FinalDestination?>
}
