/*
 * Presents one party participant by mapping a lazily fetched profile flow into name and guest
 * status, taking the picture from the profile helper, and fixing the current-user flag at
 * construction.
 */
package live.bunch.viewmodel.party.modules.my_party.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import live.bunch.model.AccountId
import live.bunch.model.AccountType
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.party.MyPartyModuleViewModel
import live.bunch.viewmodel.profile.DiffableProfilePicture
import live.bunch.viewmodel.profile.ProfileViewModelHelper

internal class ParticipantViewModelImpl(
    private val userProfileRepository: UserProfileRepository,
    private val profileViewModelHelper: ProfileViewModelHelper,
    val accountId: AccountId,
    private val isUserFlag: Boolean,
) : MyPartyModuleViewModel.PartyItemViewModel.ParticipantViewModel {

    /**
     * The profile is fetched from the repository on first access and then reused, so displayName
     * and isGuest map the same flow.
     */
    private val userDetails by lazy { userProfileRepository.profile(accountId) }

    /**
     * A null profile yields an empty name rather than null.
     */
    override val displayName: Flow<String> get() = userDetails.map { it?.displayName.orEmpty() }

    /**
     * Each read builds a new chain through the helper; keying on the raw account id lets diffing
     * match the same participant's picture.
     */
    override val profilePicture: Flow<DiffableProfilePicture> get() =
        profileViewModelHelper
            .forAccountId(accountId)
            .profilePicture
            .map { DiffableProfilePicture(DiffableKey(accountId.rawValue), it) }

    /**
     * A missing profile counts as not a guest.
     */
    override val isGuest: Flow<Boolean> get() = userDetails.map { it?.accountType == AccountType.GUEST }

    override val isCurrentUser: Flow<Boolean> get() = flowOf(isUserFlag)
}
