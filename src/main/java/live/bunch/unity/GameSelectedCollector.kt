/*
 * Reduces each game selection to a flag for whether the game console shows, then forwards it to
 * the current space through the coordinator's executor.
 */
package live.bunch.unity

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.GameSelection
import live.bunch.network.requireSuccess

internal class GameSelectedCollector(
    private val coordinator: SpaceUnityUpdatesCoordinatorImpl
) : FlowCollector<GameSelection?> {

    override suspend fun emit(selection: GameSelection?) {
        // A null selection and a selection whose gameKey is null both give false. Only a selection
        // with a gameKey gives true.
        val showGameConsole = selection?.gameKey != null
        coordinator.apply {
            spaceUnityUpdatesExecutor.executeAsync {
                val space = unityNavigationCoordinator.space
                space.updateSelfGameSelected(showGameConsole).requireSuccess()
            }
        }
    }

}
