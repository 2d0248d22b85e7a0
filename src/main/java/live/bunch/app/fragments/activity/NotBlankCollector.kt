package live.bunch.app.fragments.activity

import kotlinx.coroutines.flow.FlowCollector

/** Custom flow collector mapping string to boolean representing non-blank state. */
class NotBlankCollector<T : String>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Whitespace-only counts as blank, so "  " maps to false.
        collector.emit(value.isNotBlank())
    }
}
