package live.bunch.viewmodel.profile

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.GameDetails
import live.bunch.model.URL

public class SpecialMapUrlCollector(private val downstream: FlowCollector<URL?>):
        FlowCollector<GameDetails?> {
    /**
     * A null GameDetails or a game without an icon emits null downstream, never skipping the value.
     */
    override suspend fun emit(value: GameDetails?) {
        downstream.emit(value?.icon?.url)
    }
}
