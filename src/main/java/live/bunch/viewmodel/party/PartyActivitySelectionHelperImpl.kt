/*
 * Applies an activity selection to the current party. It first records an analytics enter or exit
 * reason, then starts the breakout party and stores the selection through the party repository. On
 * success, a game selection may launch the game. Game details come from the current space's
 * selected game, looked up in the games repository.
 */
package live.bunch.viewmodel.party

import amplitude.ampli.PartiesPartyEntered
import amplitude.ampli.PartiesPartyExited

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

import live.bunch.model.GameDetails
import live.bunch.model.GameIntegrationStatus
import live.bunch.model.activity.ActivitySelection
import live.bunch.network.ApiResult
import live.bunch.network.onSuccess
import live.bunch.repository.games.GamesRepository
import live.bunch.repository.metrics.PartyStatusTracker
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.space.SpaceRepository

class PartyActivitySelectionHelperImpl(
    private val partyRepository: PartyRepository,
    private val spaceRepository: SpaceRepository,
    private val gamesRepository: GamesRepository,
    private val gameLauncher: GameLauncher,
    private val startBreakoutPartyHelper: StartBreakoutPartyHelper,
    private val partyStatusTracker: PartyStatusTracker,
) : PartyActivitySelectionHelper {

    override suspend fun setActivitySelection(activitySelection: ActivitySelection?): ApiResult<Unit> {
        // A null selection skips the let and records ENDED_GAME as the exit reason.
        activitySelection?.let {
            partyStatusTracker.setPartyEnterReason(
                when (it) {
                    // Photobooth maps to PHOTOBOOTH, and every other non-null selection, YouTube
                    // included, maps to SELECTED_GAME.
                    ActivitySelection.Photobooth -> PartiesPartyEntered.EnteredVia.PHOTOBOOTH
                    else -> PartiesPartyEntered.EnteredVia.SELECTED_GAME
                },
            )
        } ?: partyStatusTracker.setPartyExitReason(PartiesPartyExited.ExitedVia.ENDED_GAME)

        // Storing the selection is chained with andThen after starting the breakout party, and
        // onSuccess acts on the combined result.
        return startBreakoutPartyHelper.startBreakoutParty().andThen {
            partyRepository.setActivitySelection(activitySelection)
        }.onSuccess {
            when (activitySelection) {
                is ActivitySelection.Game -> {
                    // first() suspends until the current space yields one details value, which is
                    // null when no game is selected.
                    val details = gameDetails.first()
                    // Only integrated games are launched; null or non-integrated details do
                    // nothing.
                    if (details?.integrationStatus == GameIntegrationStatus.Integrated) {
                        gameLauncher.launchCurrentGameOrOpenAppStore()
                    }
                }

                is ActivitySelection.YouTube -> {
                }

                else -> { /* no-op */
                }
            }
        }
    }

    // Details of the game selected in the current breakout party, or null when none is selected.
    private val gameDetails: Flow<GameDetails?>
        get() = spaceRepository.currentSpace.transformLatest {
            // transformLatest drops the previous game's details flow whenever the current space
            // emits again.
            emitAll(it?.breakoutParty?.partyDetails?.selectedGame?.let { game -> gamesRepository.gameDetails(game.gameKey) }
                ?: flowOf(null))
        }
}
