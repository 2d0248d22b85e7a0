/*
 * Backs one user row in the here-now section, exposing the user's name, picture, whether the
 * options button shows, and a loading flag for a kick. The profile is fetched once into a shared
 * flow, which both the displayed name and the kick confirmation read. Tapping the three-dot button
 * opens an options chooser. That leads either to the profile or, for a kick, to a confirmation
 * dialog that shows the name, after which the kick runs on this row's own executor, whose loading
 * state becomes isLoading.
 */
package live.bunch.viewmodel.space.contextual_home.items

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.AccountId
import live.bunch.model.ProfilePicture
import live.bunch.model.UserProfile
import live.bunch.network.requireSuccess
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.space.contextual_home.BunchUserOptionsViewModel
import live.bunch.viewmodel.space.contextual_home.ContextualHomeViewModel
import live.bunch.viewmodel.space.contextual_home.dialogs.ConfirmKickIndividualFromHomeViewModel
import live.bunch.viewmodel.user_profile.UserProfileViewModel

class BunchUserItemViewModelImpl(
    val accountId: AccountId,
    private val accountRepository: AccountRepository,
    val spaceRepository: SpaceRepository,
    private val userProfileRepository: UserProfileRepository,
    private val profileViewModelHelper: ProfileViewModelHelper,
    private val asyncExecutorProvider: AsyncExecutorProvider,

    private val userProfileNavigator: UserProfileViewModel.Navigator,
    private val bunchUserOptionsNavigator: BunchUserOptionsViewModel.Navigator,
    private val confirmKickNavigator: ConfirmKickIndividualFromHomeViewModel.Navigator,
    private val scope: CoroutineScope,
) : ContextualHomeViewModel.HereNowSectionViewModel.BunchUserItemViewModel {
    /**
     * Keyed by the account's raw value, so list diffing treats rows for the same account as the
     * same item across updates.
     */
    override val diffableKey: DiffableKey =
        DiffableKey(accountId.rawValue)

    /**
     * One executor per row, so only this row's isLoading reflects its own kick; errors go to the
     * default fallback handler.
     */
    private val kickExecutor =
        asyncExecutorProvider.newExecutor("Kick", fallbackToDefaultErrorHandler())

    /**
     * Built once, so every read shares the same flow; the replay of 1 lets a late collector of
     * that same flow get the last profile without another fetch.
     */
    private val userProfile: Flow<UserProfile?> =
        userProfileRepository
            .profile(accountId)
            .shareIn(scope, SharingStarted.WhileSubscribed(), replay = 1)

    /**
     * A null name becomes an empty string, so the signed-in user's own row, or a row whose profile
     * has not loaded yet, shows "".
     */
    override val displayName: Flow<String>
        get() = optionalDisplayName.map { it.orEmpty() }

    /**
     * Each read of this getter builds a new combine, which re-emits whenever either the shared
     * profile or the signed-in identity changes.
     */
    private val optionalDisplayName: Flow<String?>
        get() = combine(
            userProfile,
            accountRepository.identity
        ) { profile, identity ->
            if (identity == accountId) {
                // The signed-in user's own row gets no name; the kick path relies on this null to
                // stop before any confirmation.
                null
            } else {
                // Null until the shared profile flow emits a profile, since a null profile yields
                // a null name.
                profile?.displayName
            }
        }

    override val profilePicture: Flow<ProfilePicture>
        get() = profileViewModelHelper.forAccountId(accountId).profilePicture

    override val isThreeDotButtonVisible: Flow<Boolean>
        get() = combine(
            accountRepository.identity,
            spaceRepository.currentSpace,
            spaceRepository.userHomeSpace
        ) { identity, currentSpace, userHomeSpaceDetails ->
            when {
                identity == accountId -> {
                    // Own row never shows the options button, since kicking or reporting yourself
                    // is not offered here.
                    false
                }
                else -> {
                    // Shown only while the current space's id matches the home space's id; if both
                    // sides are null, the comparison is also true.
                    currentSpace?.spaceDetails?.id == userHomeSpaceDetails?.id
                }
            }
        }

    override val isLoading: Flow<Boolean>
        get() = kickExecutor.isLoading

    override fun onProfileTapped() {
        userProfileNavigator.navigateToProfile(accountId)
    }

    override fun onThreeDotButtonTapped() {
        // Launched in scope so the chooser, the name lookup and the confirmation run one after
        // another in that order.
        scope.launch {
            when (bunchUserOptionsNavigator.navigateToBunchUserOptionsViewModel(accountId).value) {
                BunchUserOptionsViewModel.Choice.VIEW_PROFILE -> {
                    userProfileNavigator.navigateToProfile(accountId)
                }
                BunchUserOptionsViewModel.Choice.KICK -> {
                    // Takes only the current name; for the signed-in user's own row this is null
                    // and the launch ends with no dialog.
                    val displayName =
                        optionalDisplayName.first() ?:
                            return@launch

                    val confirmed =
                        confirmKickNavigator.navigateToConfirmKickIndividualFromHome(displayName).value

                    // Comparing to true treats both a null result and false as "not confirmed".
                    if (confirmed == true) {
                        kickExecutor.executeAsync {
                            requireSuccess(spaceRepository.kickFromHome(accountId))
                        }
                    }
                }
                // These choices, and a chooser closed without a pick (null), take no action in
                // this row.
                BunchUserOptionsViewModel.Choice.REPORT,
                BunchUserOptionsViewModel.Choice.BLOCK,
                BunchUserOptionsViewModel.Choice.REMOVE_FROM_CLUB,
                null -> Unit
            }
        }
    }
}
