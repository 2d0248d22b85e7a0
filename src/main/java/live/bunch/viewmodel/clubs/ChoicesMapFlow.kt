package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * this class collects the original Flow using a [ChoicesCopyCollector] and maps the incoming data
 * to a new Flow, without really doing anything with it.
 */
internal class ChoicesMapFlow(
    private val source: Flow<List<ClubOptionsViewModel.Choice>>
) : Flow<List<ClubOptionsViewModel.Choice>> {
    /**
     * Cold: every collect starts a fresh collection of source, and its completion or exceptions
     * pass through.
     */
    override suspend fun collect(collector: FlowCollector<List<ClubOptionsViewModel.Choice>>) {
        source.collect(ChoicesCopyCollector(collector))
    }
}
