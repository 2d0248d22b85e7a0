/*
 * Supplies one participant entry for the breakout party card from a single account id. The name
 * and guest status are read from the profile repository flow, the picture from the profile helper,
 * and the current-user flag is a fixed value given at construction.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import live.bunch.model.AccountId
import live.bunch.model.AccountType
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.profile.DiffableProfilePicture
import live.bunch.viewmodel.profile.ProfileViewModelHelper

internal class BreakoutPartyParticipantViewModelImpl(
    private val userProfileRepository: UserProfileRepository,
    private val profileViewModelHelper: ProfileViewModelHelper,
    private val accountId: AccountId,
    private val isUserFlag: Boolean
) : BreakoutPartyBottomCardViewModel.ParticipantViewModel {

    /**
     * Created on first use and shared by displayName and isGuest, so both map the same repository
     * flow.
     */
    private val userDetails by lazy {
        userProfileRepository.profile(accountId)
    }

    /**
     * A missing profile gives an empty display name.
     */
    override val displayName: Flow<String>
        get() = userDetails.map { it?.displayName.orEmpty() }

    /**
     * A missing profile counts as not a guest, because a null accountType never equals GUEST.
     */
    override val isGuest: Flow<Boolean>
        get() = userDetails.map { it?.accountType == AccountType.GUEST }

    /**
     * Each read asks the helper again and builds a new flow; mapLatest pairs each picture with a
     * key made from the account's raw id.
     */
    override val profilePicture: Flow<DiffableProfilePicture>
        get() = profileViewModelHelper.forAccountId(accountId)
            .profilePicture
            .mapLatest { DiffableProfilePicture(
                DiffableKey(accountId.rawValue),
                it)
            }

    /**
     * Emits the constructor flag once and completes, so this value never changes.
     */
    override val isCurrentUser: Flow<Boolean>
        get() = flowOf(isUserFlag)
}
