/*
 * Backs one party participant entry with flows about a single account. Display name and username
 * both wrap one lazily created shared profile flow, which is subscribed upstream only while
 * collected and replays the latest profile to new collectors. The profile picture comes from the
 * helper, and a tap goes to the supplied override when present, otherwise to the profile
 * navigator.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import live.bunch.model.AccountId
import live.bunch.model.ProfilePicture
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.user_profile.UserProfileViewModel

internal class PartyModalParticipantViewModelImpl(
    private val accountId: AccountId,
    private val userProfileRepository: UserProfileRepository,
    private val profileViewModelHelper: ProfileViewModelHelper,
    private val userProfileNavigator: UserProfileViewModel.Navigator,
    scope: CoroutineScope,
    private val onProfileTappedOverride: ((AccountId) -> Unit)?,
) : PartyModalViewModel.ParticipantViewModel {

    // Shared so that display name and username observe a single profile subscription.
    private val userProfile by lazy {
        userProfileRepository.profile(accountId)
            .shareIn(scope, SharingStarted.WhileSubscribed(), replay = 1)
    }

    /**
     * Each read creates a new wrapper, yet every wrapper collects the same shared upstream.
     */
    override val displayName: Flow<String?>
        get() = DisplayNameFlow(userProfile)

    override val username: Flow<String?>
        get() = UsernameFlow(userProfile)

    override val profilePicture: Flow<ProfilePicture>
        get() = profileViewModelHelper.forAccountId(accountId).profilePicture

    override fun onProfileTapped() {
        val override = onProfileTappedOverride
        if (override == null) {
            userProfileNavigator.navigateToProfile(accountId)
        } else {
            override(accountId)
        }
    }
}
