/*
 * Reports analytics events for party games as a game is selected, launched, starts and finishes
 * downloading, and ends. The only state kept between calls is `launchedGame`: `onGameLaunched`
 * records it, and the next time the app comes back to the foreground `onAppForegrounded` reports
 * the game as ended and clears it. Selection and download completion do their work in coroutines
 * on the injected scope, so their events are sent later than the call that triggers them. Every
 * event maps its keys through `metricsGameKeys`.
 */
package live.bunch.viewmodel.metrics

import amplitude.ampli.PartiesGameEnded
import amplitude.ampli.PartiesGameLaunched
import amplitude.ampli.PartiesGameSelected
import amplitude.ampli.SystemGameDownloadInitiated
import amplitude.ampli.SystemGameDownloaded
import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import live.bunch.core.AppActiveStateProvider
import live.bunch.metrics.MetricsTracker
import live.bunch.model.GameDetails
import live.bunch.model.GameKey
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.repository.third_party.ThirdPartyAppsRepository

class PartyGameTrackerImpl @JvmOverloads constructor(
    private val accountRepository: AccountRepository,
    private val thirdPartyAppsRepository: ThirdPartyAppsRepository,
    private val userProfileRepository: UserProfileRepository,
    private val metricsTracker: MetricsTracker,
    private val appActiveStateProvider: AppActiveStateProvider,
    private val scope: CoroutineScope,
    private val timeSource: TimeSource = TimeSource.Monotonic,
) : PartyGameTracker {

    /**
     * Holds at most one pending game. A second launch before the app returns to the foreground
     * replaces the first, so only the latest launch is reported as ended.
     */
    private var launchedGame: LaunchedGame? = null

    init {
        // `distinctUntilChanged` plus the filter fires only when the app becomes active. For
        // example, true, true, false, true calls `onAppForegrounded` twice. The first emission
        // counts too, but with no launched game it returns at once.
        scope.launch {
            appActiveStateProvider.isAppActive()
                .distinctUntilChanged()
                .filter { it }
                .collect {
                    onAppForegrounded()
                }
        }
    }

    override fun onGameSelected(gameDetails: GameDetails) {
        scope.launch {
            // Each `first()` suspends until its repository emits a value, then reads that single
            // value.
            val identity = accountRepository.identity.first()
            // The user's own id is removed, so `[me, a, b]` gives `numFriendsPlayedGame` = 2.
            val otherGamersIds = userProfileRepository
                .accountIdsForGameLaunched(gameDetails.gameKey)
                .first()
                .filter { it != identity }
            // Comparing with true means a null value counts as not downloaded.
            val isAppInstalled = thirdPartyAppsRepository.isGameInstalled(gameDetails).first() == true

            val metricsGameKeys = metricsGameKeys(gameDetails)
            metricsTracker.track(
                PartiesGameSelected(
                    downloadedAlready = isAppInstalled,
                    gameKey = metricsGameKeys.gameKey.rawValue,
                    numFriendsPlayedGame = otherGamersIds.size,
                    subGameKey = metricsGameKeys.subGameKey?.rawValue,
                ),
            )
        }
    }

    override fun onGameLaunched(gameDetails: GameDetails) {
        val metricsGameKeys = metricsGameKeys(gameDetails)
        metricsTracker.track(
            PartiesGameLaunched(
                gameKey = metricsGameKeys.gameKey.rawValue,
                subGameKey = metricsGameKeys.subGameKey?.rawValue,
            ),
        )

        // The mark comes from the injected time source, so a test can control the elapsed time
        // that the ended event later reports.
        launchedGame = LaunchedGame(
            gameDetails = gameDetails,
            launchTime = timeSource.markNow(),
        )
    }

    override fun onGameDownloadInitiated(gameDetails: GameDetails) {
        val metricsGameKeys = metricsGameKeys(gameDetails)
        metricsTracker.track(
            SystemGameDownloadInitiated(
                gameKey = metricsGameKeys.gameKey.rawValue,
                subGameKey = metricsGameKeys.subGameKey?.rawValue,
            ),
        )

        // The infinite duration keeps waiting for the download. `take(1)` stops after the first
        // DOWNLOADED, so each initiation reports completion at most once. If the status never
        // reaches DOWNLOADED, the coroutine stays suspended until the scope is cancelled.
        scope.launch {
            thirdPartyAppsRepository
                .downloadStatus(
                    gameDetails,
                    Duration.INFINITE,
                )
                .filter { it == ThirdPartyAppsRepository.DownloadStatus.DOWNLOADED }
                .take(1)
                .collect {
                    onGameDownloaded(gameDetails)
                }
        }
    }

    internal fun onGameDownloaded(gameDetails: GameDetails) {
        val metricsGameKeys = metricsGameKeys(gameDetails)
        metricsTracker.track(
            SystemGameDownloaded(
                gameKey = metricsGameKeys.gameKey.rawValue,
                subGameKey = metricsGameKeys.subGameKey?.rawValue,
            ),
        )
    }

    internal fun onAppForegrounded() {
        // Clearing the field before tracking means a later foregrounding does not report the same
        // game again.
        val launchedGame = this.launchedGame ?: return
        this.launchedGame = null

        val metricsGameKeys = metricsGameKeys(launchedGame.gameDetails)

        // Only the top-level key is sent here. A launch made 90 seconds earlier reports 90000.
        metricsTracker.track(
            PartiesGameEnded(
                gameKey = metricsGameKeys.gameKey.rawValue,
                timeSinceGameLaunchedMs = launchedGame.launchTime.elapsedNow().inWholeMilliseconds.toInt(),
            ),
        )
    }

    /**
     * Calculates the game keys that Amplitude descriptors expect.
     *
     * If the launched game is a sub-game then keys are as follows:
     * - `gameName` is the parent game key
     * - `subGameName` is the game's key
     * If the launched game is *not* a sub-game the keys are:
     * - `gameName` is the game's key
     * - `subGameName` is `null`
     */
    private fun metricsGameKeys(gameDetails: GameDetails) = MetricsGameKeys(
        gameKey = gameDetails.parentGame ?: gameDetails.gameKey,
        subGameKey = if (gameDetails.parentGame == null) null else gameDetails.gameKey,
    )

    /**
     * A sub-game with parent P and own key S maps to (P, S). A plain game G maps to (G, null).
     */
    private data class MetricsGameKeys(
        val gameKey: GameKey,
        val subGameKey: GameKey?,
    )

    private data class LaunchedGame(
        val gameDetails: GameDetails,
        val launchTime: TimeMark,
    )
}
