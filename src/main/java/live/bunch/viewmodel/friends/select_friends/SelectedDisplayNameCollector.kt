/*
 * Forwards each emitted display name to a String collector unchanged; a value that is not a String
 * throws ClassCastException.
 */
package live.bunch.viewmodel.friends.select_friends

import kotlinx.coroutines.flow.FlowCollector

class SelectedDisplayNameCollector<T>(
    private val collector: FlowCollector<String>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        val viewModel = value as String
        collector.emit(viewModel)
    }
}
