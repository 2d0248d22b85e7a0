package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector

/**
 * this collector emits a new list holding the incoming choices
 */
internal class ChoicesCopyCollector(
    private val collector: FlowCollector<List<ClubOptionsViewModel.Choice>>
) : FlowCollector<List<ClubOptionsViewModel.Choice>> {
    /**
     * Each emission becomes a new list with the same Choice elements; an empty list stays empty.
     */
    override suspend fun emit(value: List<ClubOptionsViewModel.Choice>) {
        collector.emit(
            value.map {
                it
            }
        )
    }
}
