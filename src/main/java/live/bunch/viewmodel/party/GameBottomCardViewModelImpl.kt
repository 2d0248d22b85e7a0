/*
 * Drives a bottom card for the game selected in the current space's breakout party. The current
 * space flow is turned into game details by switching to the games repository's flow whenever the
 * selected game key changes. Visibility comes straight from the space, while the state, store,
 * title, subtitle and icon flows are built from those details, and each property read builds a new
 * flow chain. The launch, download and store taps go to the game launcher, and closing opens a
 * change-or-end dialog on the injected coroutine scope and acts on the choice.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import live.bunch.model.GameDetails
import live.bunch.model.InstallStore
import live.bunch.model.URL
import live.bunch.model.UUID
import live.bunch.repository.games.GamesRepository
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.repository.third_party.ThirdPartyAppsRepository
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.party.dialogs.ChangeOrEndGameViewModel
import live.bunch.viewmodel.party.user_flows.SelectActivityUserFlow
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class GameBottomCardViewModelImpl(
    override val scope: Scope,
    private val onSwipeDown: () -> Unit,
) : GameBottomCardViewModel, KoinScopeComponent {
    private val coroutineScope: CoroutineScope by inject()

    private val gameLauncher: GameLauncher by inject()
    private val partyRepository: PartyRepository by inject()
    private val gamesRepository: GamesRepository by inject()
    private val thirdPartyAppsRepository: ThirdPartyAppsRepository by inject()
    private val spaceRepository: SpaceRepository by inject()
    private val changeOrEndGameNavigator: ChangeOrEndGameViewModel.Navigator by inject()
    private val selectActivityUserFlow: SelectActivityUserFlow by inject()

    /**
     * Each instance gets its own random key, so list diffing treats every card object as a
     * distinct item.
     */
    override val diffableKey: DiffableKey = DiffableKey(UUID().stringValue)

    /**
     * transformLatest cancels the previous game's details subscription when the space emits again.
     * When any link on the way to the game key is null, a single null is emitted, so downstream
     * flows drop the previous game's details.
     */
    private val gameDetails: Flow<GameDetails?>
        get() = spaceRepository.currentSpace.transformLatest { space ->
            val gameKey = space
                ?.breakoutParty
                ?.partyDetails
                ?.selectedGame
                ?.gameKey

            emitAll(
                gameKey?.let { gamesRepository.gameDetails(gameKey) }
                    ?: flowOf(null)
            )
        }

    override val isVisible: Flow<Boolean>
        get() = spaceRepository.currentSpace.mapLatest { space ->
            // Card is visible while the breakout party has a game selected
            space?.breakoutParty
                ?.partyDetails
                ?.selectedGame != null
        }

    /**
     * Checks run in order: a launchable web URL wins, then a missing or blank deep-link scheme
     * gives OPEN_IN_STORE, then the install result decides. combine waits for both inputs, and
     * null details never reach isGameInstalled, so no state is emitted until a game is selected.
     */
    override val state: Flow<GameCardState>
        get() = isGameInstalled()
            .combine(gameDetails) { isInstalled, details ->
                if (details != null) {
                    // A launchable web game can be started directly
                    if (details.webGameUrl?.launchable() == true) {
                        return@combine GameCardState.LAUNCH_GAME
                    }

                    // Check if deep link has a scheme
                    val hasLaunchableDestination =
                        !details.deepLink?.scheme.isNullOrBlank()

                    if (!hasLaunchableDestination) {
                        return@combine GameCardState.OPEN_IN_STORE
                    }
                }

                // DOWNLOAD_GAME results only when checks are unrestricted and the install result
                // is false or null. For example, with a deep link of scheme "game" and a result of
                // false, an unrestricted check gives DOWNLOAD_GAME and a restricted check gives
                // LAUNCH_GAME.
                if (thirdPartyAppsRepository.isGameInstallationCheckRestricted && isInstalled != true) {
                    GameCardState.LAUNCH_GAME
                } else {
                    if (isInstalled != true) {
                        GameCardState.DOWNLOAD_GAME
                    } else {
                        GameCardState.LAUNCH_GAME
                    }
                }
            }

    /**
     * Null details are filtered out, so the last install result stays in place after the game is
     * cleared. Each new game switches to that game's installation flow.
     */
    private fun isGameInstalled(): Flow<Boolean?> = gameDetails
        .filterNotNull()
        .transformLatest { game ->
            emitAll(thirdPartyAppsRepository.isGameInstalled(game))
        }

    /**
     * Falls back to the Play Store both when no game is selected and when the repository finds no
     * store for the app id.
     */
    override val installStore: Flow<InstallStore>
        get() = gameDetails
            .mapLatest { details ->
                if (details == null) {
                    InstallStore.PLAY_STORE
                } else {
                    thirdPartyAppsRepository
                        .getInstallStoreForGame(details.appId)
                        ?: InstallStore.PLAY_STORE
                }
            }

    override val title: Flow<String?>
        get() = gameDetails.mapLatest { it?.title?.title }

    override val subtitle: Flow<String?>
        get() = gameDetails.map { it?.subtitle?.subtitle }

    override val iconUrl: Flow<URL?>
        get() = gameDetails.mapLatest { it?.icon?.url }

    override fun onSwipeDownGestured() {
        onSwipeDown()
    }

    /**
     * All three action taps make the same launcher call, so the card state never changes which
     * call runs.
     */
    override fun onLaunchGameTapped() {
        gameLauncher.launchCurrentGameOrOpenAppStore()
    }

    override fun onDownloadTapped() {
        gameLauncher.launchCurrentGameOrOpenAppStore()
    }

    override fun onOpenInStoreTapped() {
        gameLauncher.launchCurrentGameOrOpenAppStore()
    }

    /**
     * Suspends on the injected scope until the dialog returns. END_GAME clears the party's
     * activity selection with null, CHANGE_GAME starts the activity picker, and any other result
     * does nothing.
     */
    override fun onCloseTapped() {
        coroutineScope.launch {
            when (changeOrEndGameNavigator.navigateToChangeOrEndGameViewModel().value) {
                ChangeOrEndGameViewModel.Choice.CHANGE_GAME -> onChangeGameTapped()
                ChangeOrEndGameViewModel.Choice.END_GAME -> partyRepository.setActivitySelection(null)
                else -> {}
            }
        }
    }

    private suspend fun onChangeGameTapped() {
        selectActivityUserFlow.pickActivity()
    }

}
