/*
 * Launches the game selected in the current space's breakout party. It opens a launchable web
 * game, a native game through a generated deep link, or the game's app store page. Every launch
 * request runs on a dedicated executor. A successful launch is tracked and sets the user's game
 * status to IN_GAME. A store fallback ends by throwing FallingBackToAppStoreException.
 * launchedGame is shared state: it is set just before native navigation and cleared when that
 * navigation fails or the app becomes active again. A store fallback can also start background
 * coroutines that keep the user marked DOWNLOADING until the download stops, the app returns to
 * the foreground or the selected game changes.
 */
package live.bunch.viewmodel.party

import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import live.bunch.core.AppActiveStateProvider
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.SimpleErrorHandler
import live.bunch.model.GameDetails
import live.bunch.model.GameStatus
import live.bunch.model.UserGameStatus
import live.bunch.model.WebGameQueryParamType
import live.bunch.network.requireSuccess
import live.bunch.repository.games.GamesRepository
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.repository.third_party.ThirdPartyAppsRepository
import live.bunch.viewmodel.game.AppStoreViewModel
import live.bunch.viewmodel.game.GameViewModel
import live.bunch.viewmodel.metrics.PartyGameTracker
import live.bunch.viewmodel.profile.ProfileViewModelHelper

public class GameLauncherImpl(
    asyncExecutorProvider: AsyncExecutorProvider,
    private val partyRepository: PartyRepository,
    private val gamesRepository: GamesRepository,
    private val thirdPartyAppsRepository: ThirdPartyAppsRepository,
    private val spaceRepository: SpaceRepository,
    private val profileHelper: ProfileViewModelHelper,
    private val partyGameTracker: PartyGameTracker,
    private val gameNavigator: GameViewModel.Navigator,
    private val appStoreNavigator: AppStoreViewModel.Navigator,
    private val instantExperiencesNavigator: WebExperienceViewModel.Navigator,
    private val appActiveStateProvider: AppActiveStateProvider,
    private val scope: CoroutineScope
) : GameLauncher {

    /**
     * Holds the game whose native link was just handed to the navigator, or null. It is reset when
     * navigation reports anything other than true and whenever the app becomes active.
     */
    override val launchedGame: MutableStateFlow<GameDetails?> = MutableStateFlow(null)

    private val launchGameExecutor = asyncExecutorProvider.newExecutor(
        label = "launchGame",
        errorHandler = SimpleErrorHandler { it is FallingBackToAppStoreException }
    )

    init {
        scope.launch {
            // whenever the app becomes active, whatever game was being launched before is considered closed
            appActiveStateProvider.isAppActive().filter { it }.collect {
                launchedGame.value = null
            }
        }
    }

    override fun launchCurrentGameOrOpenAppStore() {
        launchGameExecutor.executeAsync {
            val currentSpace = spaceRepository.currentSpace.first()
            // A missing space, breakout party, selected game or game details ends the request
            // quietly, with no navigation and no exception.
            val partyDetails = currentSpace?.breakoutParty?.partyDetails ?: return@executeAsync
            val gameKey = partyDetails.selectedGame?.gameKey ?: return@executeAsync
            val gameDetails = gamesRepository.gameDetails(gameKey).first() ?: return@executeAsync

            // launch when the game is installed, installation can't be checked, or it is a launchable web game
            val isGameInstalled = thirdPartyAppsRepository.isGameInstalled(gameDetails).first()
            val launchable = gameDetails.webGameUrl?.launchable() ?: false
            // For example, an uninstalled game with a launchable web URL takes the web branch. An
            // installed game without a web URL goes to native navigation. An uninstalled game
            // without a web URL, where the check is not restricted, goes straight to the store.
            if (isGameInstalled == true || thirdPartyAppsRepository.isGameInstallationCheckRestricted || launchable) {
                if (launchable) {
                    navigateToWebGame(gameDetails)
                    onGameLaunched(gameDetails)
                    return@executeAsync
                }

                when (navigateToNativeGame(gameDetails)) {
                    NavigateToGameResult.FAILED_TO_GENERATE_LINK -> {
                        // The store is opened without the download watcher, and the request is
                        // still recorded as a launch.
                        navigateToAppInStore(gameDetails, trackDownloadStatus = false)
                        onGameLaunched(gameDetails)
                        return@executeAsync
                    }

                    NavigateToGameResult.GAME_LAUNCHED -> {
                        onGameLaunched(gameDetails)
                        return@executeAsync
                    }

                    // This is the only outcome that falls through to the exception below.
                    NavigateToGameResult.GAME_NOT_INSTALLED -> {
                        navigateToAppInStore(gameDetails, trackDownloadStatus = true)
                    }
                }
            } else {
                navigateToAppInStore(gameDetails, trackDownloadStatus = true)
            }

            // Reached only after a store fallback that was asked to watch the download status.
            throw FallingBackToAppStoreException()
        }
    }

    private suspend fun onGameLaunched(gameDetails: GameDetails) {
        partyGameTracker.onGameLaunched(gameDetails)
        partyRepository.setMyGameStatus(UserGameStatus(gameDetails.gameKey, GameStatus.IN_GAME)).requireSuccess()
    }

    private suspend fun navigateToNativeGame(gameDetails: GameDetails): NavigateToGameResult {
        val gameLink =
            partyRepository.generateGameLink().requireSuccess().result
        // A blank path returns before launchedGame is touched, so observers never see this game as
        // launched.
        if (gameLink.path.isBlank()) {
            // Fail in case the generated link has no path
            return NavigateToGameResult.FAILED_TO_GENERATE_LINK
        }

        launchedGame.value = gameDetails

        // Suspends briefly after publishing launchedGame and before navigating.
        delay(1.milliseconds)

        // Only a value of exactly true counts as launched; false or null clears launchedGame
        // again.
        return if (gameNavigator.navigateToGameUrl(gameLink).value == true) {
            NavigateToGameResult.GAME_LAUNCHED
        } else {
            launchedGame.value = null
            NavigateToGameResult.GAME_NOT_INSTALLED
        }
    }

    private suspend fun navigateToWebGame(gameDetails: GameDetails) {
        // The caller only reaches here when the URL is launchable, so it is non-null there. Even
        // if this return were taken, the caller would still record a launch.
        val webGameUrl = gameDetails.webGameUrl ?: return
        val paramValues = webParamValues()

        instantExperiencesNavigator.navigateToWebGame(webGameUrl.parameterizedUrl(paramValues))
    }

    private suspend fun navigateToAppInStore(
        gameDetails: GameDetails,
        trackDownloadStatus: Boolean
    ) {
        appStoreNavigator.navigateToAppInStore(gameDetails.appId)
        if (trackDownloadStatus) {
            startWatchingDownloadStatus(gameDetails)
        }
    }

    private suspend fun webParamValues(): Map<WebGameQueryParamType, String> {
        // Missing profile fields become empty strings rather than leaving parameters out of the
        // map.
        val profilePictureURL = profileHelper.currentUser.profilePicture.first()?.url?.toString()
            ?: ""
        // The space and party are read again here, so the non-null assertions rely on them still
        // existing since the check in launchCurrentGameOrOpenAppStore.
        val space = spaceRepository.currentSpace.first()!!
        val partyDetails = space.breakoutParty!!.partyDetails

        return mapOf(
            WebGameQueryParamType.DISPLAY_NAME to (profileHelper.currentUser.displayName.first() ?: ""),
            WebGameQueryParamType.USERNAME to (profileHelper.currentUser.username.first() ?: ""),
            WebGameQueryParamType.PROFILE_PICTURE_URL to profilePictureURL,
            WebGameQueryParamType.PARTY_ID to partyDetails.id.rawValue,
        )
    }

    private fun startWatchingDownloadStatus(gameDetails: GameDetails) {
        // The tracker is notified before the restriction check, so a download start is recorded
        // even when its status cannot be watched.
        partyGameTracker.onGameDownloadInitiated(gameDetails)

        if (thirdPartyAppsRepository.isGameInstallationCheckRestricted) {
            return
        }

        val downloadingJob = scope.launch {
            try {
                partyRepository.setMyGameStatus(
                    UserGameStatus(
                        gameDetails.gameKey,
                        GameStatus.DOWNLOADING
                    )
                )
                // Collection ends at the first status other than DOWNLOADING or when the flow
                // completes, and either way the finally block runs.
                thirdPartyAppsRepository.downloadStatus(gameDetails, 3.minutes)
                    .takeWhile { it == ThirdPartyAppsRepository.DownloadStatus.DOWNLOADING }
                    .collect()
            } finally {
                // Remove the downloading status whether watching completes, is cancelled or fails;
                // any exception is still re-thrown.
                withContext(NonCancellable) {
                    // NonCancellable lets the status reset still suspend and finish when the job
                    // was cancelled by the watcher below.
                    removeDownloadingGameStatus(gameDetails)
                }
            }
        }

        val watchUntilAppActiveState = appActiveStateProvider.isAppActive()
            .drop(1) // ignore current state
            .filter { it }
        // Also emits when the space or party is null, because null never equals the game key.
        val watchUntilGameChanged = spaceRepository.currentSpace.filter { space ->
            val partyDetails = space?.breakoutParty?.partyDetails
            partyDetails?.selectedGame?.gameKey != gameDetails.gameKey
        }

        // take(1) makes the first trigger from either source cancel the download job. Cancelling
        // an already finished job has no effect.
        scope.launch {
            merge(
                watchUntilAppActiveState,
                watchUntilGameChanged
            ).take(1).collect {
                downloadingJob.cancel()
            }
        }
    }

    /**
     * Only a status that is still DOWNLOADING is reset, so an IN_GAME status set by a later launch
     * is left alone. The check looks at the status, not at which game it belongs to.
     */
    private suspend fun removeDownloadingGameStatus(gameDetails: GameDetails) {
        val myStatus = partyRepository.myGameStatus.first()
        if (myStatus?.status != GameStatus.DOWNLOADING) {
            return
        }
        partyRepository.setMyGameStatus(UserGameStatus(gameDetails.gameKey, GameStatus.NOT_IN_GAME))
    }

    /**
     * Thrown only by launchCurrentGameOrOpenAppStore after opening the store with download
     * watching enabled.
     */
    private class FallingBackToAppStoreException :
        Exception("Game failed to open, falling back to app store")

    /**
     * The result of navigateToNativeGame, which launchCurrentGameOrOpenAppStore maps to a store
     * fallback, a recorded launch, or a fallback followed by the exception.
     */
    private enum class NavigateToGameResult {
        FAILED_TO_GENERATE_LINK,
        GAME_LAUNCHED,
        GAME_NOT_INSTALLED,
    }
}
