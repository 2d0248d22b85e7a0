package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
public class ClubUserItemViewModelImplSpecialMap7(
    private val `$this_unsafeFlow`: Flow<*>,
) : Flow<String?> {
    public override suspend fun collect(collector: FlowCollector<String?>): Unit {
        // The upstream is untyped; each element is passed to a collector that handles it as
        // GameDetails, so other element types are not supported.
        `$this_unsafeFlow`.collect(ClubUserItemViewModelImplSpecialMap7Collector<Any?>(collector))
    }
}
