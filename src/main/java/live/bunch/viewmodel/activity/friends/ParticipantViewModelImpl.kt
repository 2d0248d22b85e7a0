/*
 * Presents one party participant. Name, picture and guest status are read through a per-account
 * profile controller, while the current-user flag is fixed at construction.
 */
package live.bunch.viewmodel.activity.friends

import kotlinx.coroutines.flow.flowOf
import live.bunch.model.AccountId
import live.bunch.viewmodel.activity.SelectActivityViewModel
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class ParticipantViewModelImpl(
    private val accountId: AccountId,
    private val isUserFlag: Boolean,
    override val scope: Scope,
) :
    SelectActivityViewModel.PartyItemViewModel.ParticipantViewModel, KoinScopeComponent {
    private val profileViewModelHelper: ProfileViewModelHelper by inject()

    /**
     * Built on first access and then reused, so the account lookup happens only when a profile
     * property is read.
     */
    private val profileHelper: ProfileViewModelHelper.UserController by lazy {
        profileViewModelHelper.forAccountId(accountId)
    }

    /**
     * A getter rather than a stored value, so each read asks the controller again.
     */
    override val displayName get() = profileHelper.displayName

    override val profilePicture get() = profileHelper.diffableProfilePicture

    override val isGuest get() = profileHelper.isGuest

    override val isCurrentUser get() = flowOf(isUserFlag)
}
