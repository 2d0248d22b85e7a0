/*
 * Each collect call collects the underlying name flow anew through a DefaultClubNameCollector, so
 * the upstream flow's own behavior is kept.
 */
package live.bunch.viewmodel.space

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("EXPERIMENTAL_API_USAGE")
internal class DefaultClubNameFlow(
    private val flow: Flow<String>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(
            DefaultClubNameCollector(
                collector = collector
            )
        )
    }
}
