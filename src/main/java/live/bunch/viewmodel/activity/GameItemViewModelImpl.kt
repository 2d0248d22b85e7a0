package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import live.bunch.model.AccountId
import live.bunch.model.GameDetails
import live.bunch.model.URL
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.metrics.PartyGameTracker
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class GameItemViewModelImpl(
    override val scope: Scope,
    private val gameDetails: GameDetails,
) : SelectActivityViewModel.GameItemViewModel, KoinScopeComponent {

    private val resultProducer: NavigationResultProducer<SelectActivityViewModel.Result> by inject()
    private val accountRepository: AccountRepository by inject()
    private val userProfileRepository by inject<UserProfileRepository>()
    private val partyGameTracker: PartyGameTracker by inject()

    /**
     * The game key's raw value identifies the row, so two items for the same game diff as one.
     */
    override val diffableKey: DiffableKey = DiffableKey(gameDetails.gameKey.rawValue)
    /**
     * These getters create a new single-value flow on each access rather than caching one.
     */
    override val title: Flow<String>
        get() = flowOf(gameDetails.title.title)
    override val subtitle: Flow<String>
        get() = flowOf(gameDetails.subtitle.subtitle)
    override val iconUrl: Flow<URL?>
        get() = flowOf(gameDetails.icon?.url)

    // At most three profiles are shown; the remainder is summarised as a count.
    override val gameLaunchedProfiles: Flow<List<SelectActivityViewModel.GameLaunchedViewModel>>
        get() = combine(
            accountRepository.identity,
            userProfileRepository.accountIdsForGameLaunched(gameDetails.gameKey),
        ) { identity: AccountId?,
            otherAccounts: Set<AccountId>,
            ->
            val gameLaunchedProfiles: List<SelectActivityViewModel.GameLaunchedViewModel> = otherAccounts
                .filter { it != identity }
                .take(3)
                .map {
                    // Each profile shares this item's scope, so it resolves its dependencies from
                    // the same Koin scope.
                    GameLaunchedProfileViewModelImpl(
                        scope = scope,
                        accountId = it,
                    )
                }
            // The count subtracts three from the set, excluding the caller's own identity.
            // For example, five ids including the caller give three profiles and a count of 1.
            val otherAccountCount = otherAccounts.count { it != identity } - 3
            // When there are three or fewer other accounts, the result is zero or negative, and no
            // summary entry is appended.
            if (otherAccountCount > 0) {
                gameLaunchedProfiles + AdditionalGameLaunchedProfileViewModelImpl(
                    additionalProfiles = flowOf(otherAccountCount),
                )
            } else {
                gameLaunchedProfiles
            }
        }

    /**
     * Tracking runs before the result is produced, matching the carousel item's behaviour.
     */
    override fun onGameTapped() {
        partyGameTracker.onGameSelected(gameDetails)
        resultProducer.produce(
            SelectActivityViewModel.Result.PlayGame(gameDetails.gameKey),
        )
    }

    private companion object
}
