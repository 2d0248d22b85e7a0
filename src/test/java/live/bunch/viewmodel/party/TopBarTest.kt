/*
 * Builds the top bar view model over a Koin module of fakes and records, in one shared list, the
 * names of the repository, Unity and navigator calls it makes, so each test checks which actions a
 * tap causes and in what order. Every fake answers by member name: the space repository serves the
 * given space and, only when that space is a home, its details as the user's home. The
 * start-breakout helper is the real one, wired to the same fakes, so the Unity calls it makes are
 * recorded too.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.model.PartyId
import live.bunch.model.space.Space
import live.bunch.model.space.SpaceType
import live.bunch.network.ApiResult
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import live.bunch.repository.metrics.PartyStatusTracker
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.dialogs.confirm_end.ConfirmEndViewModel
import live.bunch.viewmodel.fake
import live.bunch.viewmodel.navigation.NavigationResult
import live.bunch.viewmodel.party.dialogs.HomeExitOptionsViewModel
import live.bunch.viewmodel.space.ExploreModuleViewModel
import live.bunch.viewmodel.testExecutorProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/**
 * The party room's top bar: "start breakout party" has Unity show the party's start and the space
 * start it; the exit button leaves for explore, or offers the owner of a home with company to end
 * the party there.
 */
class TopBarTest {

    /**
     * Shared by every top bar a test builds; the tests clear it between phases.
     */
    private val calls = mutableListOf<String>()
    /**
     * Receives the id of each party the top bar asks to show; with replay 1 the last one can be
     * read from replayCache.
     */
    private val shownParties = MutableSharedFlow<PartyId>(replay = 1)

    private fun CoroutineScope.topBar(
        space: Space,
        startResult: ApiResult<Unit> = ApiResult.Success(Unit),
        exitChoice: HomeExitOptionsViewModel.Choice? = null,
    ): TopBarViewModelImpl {
        // Start is recorded and answered with the given result; any other call falls to the else
        // branch, is recorded and succeeds.
        val spaces = fake<SpaceRepository> { name, _ ->
            when (name) {
                "getCurrentSpace" -> flowOf(space)
                "getUserHomeSpace" -> flowOf(space.spaceDetails.takeIf { it.spaceType == SpaceType.HOME })
                "startBreakoutParty" -> startResult.also { calls += name }
                else -> ApiResult.Success(Unit).also { calls += name }
            }
        }
        val unitySpace = fake<UnityNavigationCoordinator.SpaceScreen> { name, _ -> calls += name; ApiResult.Success(Unit) }
        // Any member of the coordinator returns the space screen, whose calls are recorded by
        // name.
        val unity = fake<UnityNavigationCoordinator> { _, _ -> unitySpace }
        val koin = koinApplication {
            modules(module {
                single<CoroutineScope> { this@topBar }
                single<SpaceRepository> { spaces }
                single<AsyncExecutorProvider> { testExecutorProvider(this@topBar) }
                single<InAppNotificationHandler> { fake { _, _ -> Unit } }
                single<PartyStatusTracker> { fake { _, _ -> Unit } }
                // The invite dependency throws, so a start that tried to invite would fail the
                // test.
                single<StartBreakoutPartyHelper> { StartBreakoutPartyHelperImpl(spaces, unity, fake { _, _ -> error("no invite") }) }
                single<ExploreModuleViewModel.Navigator> { fake { name, _ -> calls += name; Unit } }
                // exitChoice is what the home exit dialog hands back; null means no option was
                // picked.
                single<HomeExitOptionsViewModel.Navigator> { fake { name, _ -> calls += name; NavigationResult(exitChoice, null) } }
                single<ConfirmEndViewModel.Navigator> { fake { name, _ -> calls += name; NavigationResult(true) } }
            })
        }.koin
        return TopBarViewModelImpl(koin.scopeRegistry.rootScope, shownParties)
    }

    @Test
    fun `in a public space the tap starts a party, in one the tap shows it, at home it does nothing`() = runTest {
        topBar(space(SpaceType.PUBLIC)).onStartBreakoutPartyTapped()
        runCurrent()
        // Unity's pre-start screen is shown before the server is asked to start the party.
        assertEquals(listOf("showPreStartBreakoutParty", "startBreakoutParty"), calls)

        calls.clear()
        // Both taps are checked together: a party already in the space is only shown, and a home
        // without a party records nothing.
        topBar(space(SpaceType.PUBLIC, party())).onStartBreakoutPartyTapped()
        topBar(space(SpaceType.HOME)).onStartBreakoutPartyTapped()
        runCurrent()
        assertEquals(emptyList<String>(), calls)
        assertEquals(listOf(party().id), shownParties.replayCache)
    }

    @Test
    fun `a party the server refuses takes Unity's start screen down again`() = runTest {
        topBar(space(SpaceType.CLUB), ApiResult.Failure(IllegalStateException("refused"))).onStartBreakoutPartyTapped()
        runCurrent()
        // The failure from startResult makes the helper hide the pre-start screen it had shown.
        assertEquals(listOf("showPreStartBreakoutParty", "startBreakoutParty", "hidePreStartBreakoutParty"), calls)
    }

    @Test
    fun `exit leaves for explore, and at home with company ends the party there once confirmed`() = runTest {
        topBar(space(SpaceType.PUBLIC, party(members = 3))).onExitButtonTapped()
        topBar(space(SpaceType.HOME, party(members = 1))).onExitButtonTapped()
        runCurrent()
        // Three members in a public space and one member at home both leave straight for explore.
        assertEquals(listOf("navigateToExploreModule", "navigateToExploreModule"), calls)

        calls.clear()
        topBar(space(SpaceType.HOME, party(members = 2)), exitChoice = HomeExitOptionsViewModel.Choice.END_PARTY).onExitButtonTapped()
        runCurrent()
        // With two members at home the owner gets the exit options; END_PARTY and the confirm
        // dialog's true lead to ending the home party and then starting the home space.
        assertEquals(listOf("navigateToHomeExitOptions", "navigateToConfirmEnd", "endOrLeaveHomeParty", "startHomeSpace"), calls)
    }
}
