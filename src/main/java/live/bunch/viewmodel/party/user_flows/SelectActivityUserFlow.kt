/*
 * Drives the party's activity choice: it opens a selection screen through an injected navigator,
 * waits for its result, and turns that result into a game, a YouTube video or joining another
 * space. Each outcome runs its network work on its own named async executor and then joins it, so
 * the caller resumes only after that work has ended. The join path reads the current identity and
 * space once, then joins the space and invites the other party participants.
 */
package live.bunch.viewmodel.party.user_flows

import amplitude.ampli.SpacesSpaceEntered
import kotlinx.coroutines.flow.first
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.GameKey
import live.bunch.model.activity.ActivitySelection
import live.bunch.model.space.SpaceId
import live.bunch.network.combine
import live.bunch.network.requireSuccess
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.feature_discovery.FeatureDiscoveryRepository
import live.bunch.repository.feature_discovery.FeatureTokens
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.activity.SelectActivityViewModel
import live.bunch.viewmodel.party.PartyActivitySelectionHelper
import live.bunch.viewmodel.space.SpaceInstanceJoiner
import live.bunch.viewmodel.youtube.YouTubeVideoSearchViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class SelectActivityUserFlow(
    override val scope: Scope,
) : KoinScopeComponent {
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    private val spaceInstanceJoiner: SpaceInstanceJoiner by inject()
    private val partyActivitySelectionHelper: PartyActivitySelectionHelper by inject()
    private val spaceRepository: SpaceRepository by inject()
    private val accountRepository: AccountRepository by inject()
    private val featureDiscoveryRepository: FeatureDiscoveryRepository by inject()

    private val selectActivityNavigator: SelectActivityViewModel.Navigator by inject()
    private val youtubeVideoSearchNavigator: YouTubeVideoSearchViewModel.Navigator by inject()

    /**
     * The join executor takes the joiner's error handler with both arguments null, while the game
     * and video executors use the default fallback handler.
     */
    private val joinExperienceExecutor = asyncExecutorProvider.newExecutor(
        "SelectActivityUserFlow.JoinExperience",
        spaceInstanceJoiner.joinErrorHandler(null, null),
    )
    private val selectGameExecutor = asyncExecutorProvider.newExecutor(
        "SelectActivityUserFlow.SelectGame",
        fallbackToDefaultErrorHandler(),
    )
    private val selectYouTubeVideoExecutor = asyncExecutorProvider.newExecutor(
        "SelectActivityUserFlow.SelectYouTubeVideo",
        fallbackToDefaultErrorHandler(),
    )

    /**
     * A null result value does nothing, and result kinds not listed here fall to the empty else
     * branch.
     */
    suspend fun pickActivity() {
        selectActivityNavigator.navigateToSelectActivity()
            .value?.let { result ->
                when (result) {
                    is SelectActivityViewModel.Result.PlayGame -> playGame(result.gameKey)
                    is SelectActivityViewModel.Result.JoinExperience -> joinExperience(result.spaceDetails.id)
                    is SelectActivityViewModel.Result.WatchYouTube -> {
                        // The feature is marked discovered before the search screen opens, so it
                        // is marked even if no video is then chosen.
                        featureDiscoveryRepository.markFeatureDiscovered(FeatureTokens.youTube)

                        pickYouTubeVideo()
                    }

                    else -> {}
                }
            }
    }

    suspend fun pickYouTubeVideo() {
        youtubeVideoSearchNavigator.navigateToYouTubeVideoSearch()
            .value?.let { videoId ->
                selectYouTubeVideoExecutor
                    .executeAsync {
                        partyActivitySelectionHelper
                            .setActivitySelection(
                                ActivitySelection.YouTube(videoId),
                            )
                            .requireSuccess()
                    }
                    .join()
            }
    }

    private suspend fun playGame(gameKey: GameKey) {
        // Same pattern as the video path, but the selection carries the chosen game key.
        selectGameExecutor
            .executeAsync {
                partyActivitySelectionHelper
                    .setActivitySelection(
                        ActivitySelection.Game(gameKey),
                    )
                    .requireSuccess()
            }
            .join()
    }

    private suspend fun joinExperience(spaceId: SpaceId) {
        // first() reads only the current value of each flow, so later changes to identity or party
        // membership do not affect this join.
        val accountId = accountRepository.identity.first()
        val space = spaceRepository.currentSpace.first()

        // Drops the caller's own account: participants A, B, C with identity B yield invites for A
        // and C. A missing space, breakout party or details gives an empty list.
        val participants = space
            ?.breakoutParty
            ?.partyDetails
            ?.participants
            ?.filter { it.accountId != accountId }
            ?.map { it.accountId }
            ?: emptyList()

        joinExperienceExecutor
            .executeAsync {
                // The join runs first, and invites are built only after requireSuccess on the join
                // returns.
                spaceInstanceJoiner
                    .joinBySpaceId(spaceId, null, reason = SpacesSpaceEntered.EnteredVia.SELECTED_GAME)
                    .requireSuccess()

                // combine gathers one invite call per participant into a single result checked by
                // one requireSuccess; an empty participant list passes no arguments.
                combine(
                    *participants.map {
                        spaceRepository.inviteToSpaceInstance(it)
                    }.toTypedArray(),
                )
                    .requireSuccess()
            }
            .join()
    }
}
