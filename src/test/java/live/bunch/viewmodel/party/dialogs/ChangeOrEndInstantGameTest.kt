/*
 * Checks the change-or-end instant game dialog with repositories that give null for every flow, so
 * there is neither a breakout party nor a game.
 */
package live.bunch.viewmodel.party.dialogs

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.test.runTest
import live.bunch.repository.games.GamesRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.fake
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.party.dialogs.ChangeOrEndInstantGameViewModel.Choice
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.dsl.koinApplication
import org.koin.dsl.module

class ChangeOrEndInstantGameTest {

    @Test
    fun `without a breakout party only change and leave for home are offered, and a tap is the result`() = runTest {
        val produced = mutableListOf<Any?>()
        val koin = koinApplication {
            modules(module {
                single<SpaceRepository> { fake { _, _ -> flowOf(null) } }
                single<GamesRepository> { fake { _, _ -> flowOf(null) } }
                // Keeps the first argument of each produce call, which is the choice handed back
                // to the dialog's caller.
                single<NavigationResultProducer<Choice>> { fake { name, args -> if (name == "produce") produced += args[0]; Unit } }
            })
        }.koin
        val viewModel = ChangeOrEndInstantGameViewModelImpl(koin.scopeRegistry.rootScope)

        assertEquals(listOf(Choice.CHANGE_ACTIVITY, Choice.LEAVE_FOR_HOME), viewModel.choices.first())
        // With no game the name falls back to the empty string.
        assertEquals("", viewModel.gameName.first())
        viewModel.onEndForAllTapped()
        // End for all is produced as the result even though it was not among the offered choices.
        assertEquals(listOf<Any?>(Choice.END_FOR_ALL), produced)
    }
}
