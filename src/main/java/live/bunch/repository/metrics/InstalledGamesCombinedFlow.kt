/*
 * Merges many per-game key streams into one stream of the set of installed keys, rebuilt from
 * every source's latest value whenever any source emits.
 */
package live.bunch.repository.metrics

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

import live.bunch.model.GameKey

internal class InstalledGamesCombinedFlow(
    private vararg val flows: Flow<GameKey?>,
) : Flow<Set<GameKey>> {

    /**
     * The first set waits until each flow has emitted once; keys A, null, B give {A, B}.
     */
    override suspend fun collect(collector: FlowCollector<Set<GameKey>>) = combineTransform<GameKey?, Set<GameKey>>(
        flows = *flows,
        transform = { input: Array<GameKey?> ->
            // Emit the set of installed game keys.
            emit(
                value = input
                    .filterNotNull()
                    .toSet(),
            )
        },
    ).collect(collector)
}
