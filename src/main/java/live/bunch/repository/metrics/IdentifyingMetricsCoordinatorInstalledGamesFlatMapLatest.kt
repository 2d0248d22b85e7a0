/*
 * Turns a map of game details into a flow of the set of keys whose games are currently installed,
 * recomputed whenever any game's install state changes. It queries the coordinator's third-party
 * apps repository once per game and emits into the given collector.
 */
package live.bunch.repository.metrics

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

import live.bunch.model.GameDetails
import live.bunch.model.GameKey

public class IdentifyingMetricsCoordinatorInstalledGamesFlatMapLatest(
  private val coordinator: IdentifyingMetricsCoordinator,
) : suspend (FlowCollector<Set<GameKey>>, Map<GameKey, GameDetails>) -> Unit {
  override suspend fun invoke(collector: FlowCollector<Set<GameKey>>, it: Map<GameKey,
      GameDetails>) {
    // An empty map yields one empty set directly instead of combining zero flows; otherwise
    // combine emits only after every game's flow has emitted once.
    val flow = if (it.isEmpty()) flowOf(setOf()) else combine(*Array<Flow<GameKey?>>(it.size) { i ->
          val details = it.values.elementAt(i)
          // Each game contributes its key only while it is installed
          coordinator.thirdPartyAppsRepository.isGameInstalled(details).map { installed ->
            if (installed == true) details.gameKey else null
          } }) { array ->
            val installed = buildSet {
              // Null slots are dropped, so with three games where only the second is installed the
              // emitted set holds just that key.
              for (element in array) if (element != null) add(element)
            }
            installed
          }
    // Suspends until the combined flow completes, forwarding every set it produces.
    collector.emitAll(flow)
  }
}
