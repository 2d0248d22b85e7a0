package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes every game name, including null, through unchanged.
 */
class GameNameFlow(
    private val source: Flow<String?>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(GameNameFlowCollector(collector))
    }
}
