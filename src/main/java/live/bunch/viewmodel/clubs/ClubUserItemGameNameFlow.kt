package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.GameDetails

@Suppress("UNCHECKED_CAST")
public class ClubUserItemGameNameFlow(
    private val upstream: Flow<GameDetails?>,
) : Flow<String?> {
    public override suspend fun collect(collector: FlowCollector<String?>): Unit {
        // Each game details element is passed to a collector that emits its title.
        upstream.collect(ClubUserItemGameNameCollector<Any?>(collector))
    }
}
