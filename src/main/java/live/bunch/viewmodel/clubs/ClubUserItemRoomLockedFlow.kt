package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.PartyDetails

@Suppress("UNCHECKED_CAST")
public class ClubUserItemRoomLockedFlow(
    private val upstream: Flow<PartyDetails?>,
) : Flow<Boolean> {
    public override suspend fun collect(collector: FlowCollector<Boolean>): Unit {
        // Forwards the upstream into the collector, which turns each element into a lock flag.
        upstream.collect(ClubUserItemRoomLockedCollector<Any?>(collector))
    }
}
