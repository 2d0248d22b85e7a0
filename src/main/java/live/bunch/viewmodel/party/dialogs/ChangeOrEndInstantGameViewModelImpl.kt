/*
 * Turns the end-or-change dialog for an instant game into a navigation result, and exposes the
 * game's name and the choices to show. Party and game details come from the current space through
 * lazy flow chains. Choices are recomputed from the user's home space and the current space. Each
 * tap handler only sends its Choice through the shared result producer.
 */
package live.bunch.viewmodel.party.dialogs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import live.bunch.model.GameDetails
import live.bunch.model.PartyDetails
import live.bunch.model.space.SpaceType
import live.bunch.repository.games.GamesRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class ChangeOrEndInstantGameViewModelImpl(
    override val scope: Scope,
) : ChangeOrEndInstantGameViewModel, KoinScopeComponent {
    private val resultProducer: NavigationResultProducer<ChangeOrEndInstantGameViewModel.Choice> by inject()
    private val spaceRepository: SpaceRepository by inject()
    private val gamesRepository: GamesRepository by inject()
    /**
     * Emits null when there is no current space or it has no breakout party.
     */
    private val partyDetails: Flow<PartyDetails?> by lazy {
        spaceRepository.currentSpace.map {
            it?.breakoutParty?.partyDetails
        }
    }

    /**
     * transformLatest drops the previous game-details subscription when the party changes, so a
     * stale game can't emit after a new selection. With no selected game key, it emits a single
     * null.
     */
    private val gameDetails: Flow<GameDetails?> by lazy {
        partyDetails.transformLatest {
            emitAll(
                it?.selectedGame?.gameKey?.let { gameKey ->
                    gamesRepository.gameDetails(gameKey)
                } ?: flowOf(null),
            )
        }
    }

    /**
     * The four tap handlers change no local state; they only produce the matching Choice for
     * whoever awaits the navigation result.
     */
    override fun onLeavePartyTapped() {
        resultProducer.produce(ChangeOrEndInstantGameViewModel.Choice.LEAVE_PARTY)
    }

    override fun onLeaveForHomeTapped() {
        resultProducer.produce(ChangeOrEndInstantGameViewModel.Choice.LEAVE_FOR_HOME)
    }

    override fun onChangeActivityTapped() {
        resultProducer.produce(ChangeOrEndInstantGameViewModel.Choice.CHANGE_ACTIVITY)
    }

    override fun onEndForAllTapped() {
        resultProducer.produce(ChangeOrEndInstantGameViewModel.Choice.END_FOR_ALL)
    }

    /**
     * Falls back to an empty string when there are no details or no title.
     */
    override val gameName: Flow<String>
        get() = gameDetails.map { it?.title?.title.orEmpty() }

    /**
     * Each read of this getter builds a new combined flow, which emits whenever either space
     * changes.
     */
    override val choices: Flow<List<ChangeOrEndInstantGameViewModel.Choice>>
        get() =
            combine(
                spaceRepository.userHomeSpace,
                spaceRepository.currentSpace,
            ) { userHomeSpace, currentSpace ->
                val areSpaceEqual = currentSpace?.spaceDetails?.id == userHomeSpace?.id
                // A null current space also lands here, because null is not true.
                if (currentSpace?.canChangeActivitySelection != true) {
                    listOf(
                        ChangeOrEndInstantGameViewModel.Choice.CHANGE_ACTIVITY,
                        ChangeOrEndInstantGameViewModel.Choice.LEAVE_FOR_HOME,
                    )
                } else {
                    when {
                        // The user is in their own home, matched by id, so leaving for home is not
                        // offered.
                        currentSpace?.spaceDetails?.spaceType == SpaceType.HOME && areSpaceEqual ->
                            listOf(
                                ChangeOrEndInstantGameViewModel.Choice.CHANGE_ACTIVITY,
                                ChangeOrEndInstantGameViewModel.Choice.END_FOR_ALL,
                            )

                        // The space is a home, but not this user's, so going back to their own
                        // home is added.
                        currentSpace?.spaceDetails?.spaceType == SpaceType.HOME ->
                            listOf(
                                ChangeOrEndInstantGameViewModel.Choice.CHANGE_ACTIVITY,
                                ChangeOrEndInstantGameViewModel.Choice.LEAVE_FOR_HOME,
                                ChangeOrEndInstantGameViewModel.Choice.END_FOR_ALL,
                            )

                        else ->
                            listOf(
                                ChangeOrEndInstantGameViewModel.Choice.LEAVE_PARTY,
                                ChangeOrEndInstantGameViewModel.Choice.CHANGE_ACTIVITY,
                                ChangeOrEndInstantGameViewModel.Choice.END_FOR_ALL,
                            )
                    }
                }
            }
}
