/*
 * Forwards every title, including null, to the downstream collector unchanged, suspending until it
 * is consumed.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

/** Passes each title through unchanged. */
internal class TitleDisplayNameMappingCollector(
    private val collector: FlowCollector<String?>,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        collector.emit(value)
    }
}
