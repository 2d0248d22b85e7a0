/*
 * Collects the underlying member count flow through a DefaultClubMembersCollector, so each collect
 * call yields the upstream values unchanged.
 */
package live.bunch.viewmodel.space

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("EXPERIMENTAL_API_USAGE")
internal class DefaultClubMembersFlow(
    private val flow: Flow<Int>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(
            DefaultClubMembersCollector(
                collector = collector
            )
        )
    }
}
