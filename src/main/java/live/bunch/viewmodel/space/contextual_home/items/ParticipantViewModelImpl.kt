/*
 * Exposes one party participant's display name, guest status, profile picture and current-user
 * flag as flows. Name and guest status both map the same lazily created repository profile flow,
 * while the picture comes from the profile helper for the same account id.
 */
package live.bunch.viewmodel.space.contextual_home.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest

import live.bunch.model.AccountId
import live.bunch.model.AccountType
import live.bunch.model.UserProfile
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.profile.DiffableProfilePicture
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.space.contextual_home.ContextualHomeViewModel

internal class ParticipantViewModelImpl(private val userProfileRepository: UserProfileRepository,
                               private val profileViewModelHelper: ProfileViewModelHelper,
                               private val accountId: AccountId,
                               private val isUserFlag: Boolean):
    ContextualHomeViewModel.PartyItemViewModel.ParticipantViewModel {

    /**
     * Built on first access and shared by displayName and isGuest, though each getter read still
     * wraps it in a new mapped flow.
     */
    private val userDetails: Flow<UserProfile?> by lazy {
        userProfileRepository.profile(accountId)
    }

    override val displayName: Flow<String>
        get() = userDetails.map { it?.displayName.orEmpty() }

    override val isGuest: Flow<Boolean>
        get() = userDetails.map { it?.accountType == AccountType.GUEST }

    override val profilePicture: Flow<DiffableProfilePicture>
        get() = profileViewModelHelper
            .forAccountId(accountId)
            .profilePicture
            .mapLatest { DiffableProfilePicture(DiffableKey(accountId.rawValue), it) }

    override val isCurrentUser: Flow<Boolean>
        get() = flowOf(isUserFlag)
}
