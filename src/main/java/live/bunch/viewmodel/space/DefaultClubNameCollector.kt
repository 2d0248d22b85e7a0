/*
 * Relays each club name string unchanged to the wrapped collector, suspending while the downstream
 * handles it.
 */
package live.bunch.viewmodel.space

import kotlinx.coroutines.flow.FlowCollector

internal class DefaultClubNameCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        collector.emit(value)
    }
}
