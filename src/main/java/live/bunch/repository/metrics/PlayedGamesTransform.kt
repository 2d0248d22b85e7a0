/*
 * Supplies a collector extension that emits the set of game keys an account has launched, read
 * from the coordinator's user profile repository.
 */
package live.bunch.repository.metrics

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

import live.bunch.model.AccountId
import live.bunch.model.GameKey
import live.bunch.model.GameLaunched

internal class PlayedGamesTransform(
    private val coordinator: IdentifyingMetricsCoordinator,
) {

    /**
     * Being an extension on the collector, it runs inside a flow builder or transform, and emitAll
     * suspends until the chosen source finishes.
     */
    suspend fun FlowCollector<Set<GameKey>>.emitPlayedGames(
        id: AccountId?,
    ) {
        emitAll(
            flow = when (id) {
                // Without an account, one empty set is emitted; otherwise repeated launches of a
                // game collapse into one key.
                null -> flowOf(setOf())
                else -> coordinator.userProfileRepository
                    .gamesLaunchedForAccountId(id)
                    .map { it.map(GameLaunched::gameKey).toSet() }
            },
        )
    }
}
