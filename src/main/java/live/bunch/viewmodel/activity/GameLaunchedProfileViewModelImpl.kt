/*
 * Exposes the profile picture of one account that launched a game, through the profile helper
 * taken from the Koin scope it is given.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.Flow
import live.bunch.model.AccountId
import live.bunch.model.ProfilePicture
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class GameLaunchedProfileViewModelImpl(
    override val scope: Scope,
    private val accountId: AccountId,
) : SelectActivityViewModel.GameLaunchedProfileViewModel, KoinScopeComponent {
    private val profileViewModelHelper: ProfileViewModelHelper by inject()

    /**
     * Each read calls the helper again instead of caching the flow.
     */
    override val profilePicture: Flow<ProfilePicture>
        get() = profileViewModelHelper.forAccountId(accountId).profilePicture
}
