/*
 * Turns a flow of Country values into a flow of dial code strings by wrapping each downstream
 * collector.
 */
package live.bunch.viewmodel.onboarding.auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.Country

internal class DialCodeFlow(
    private val upstream: Flow<Country>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) =
        upstream.collect(
            collector = DialCodeFlowCollector(
                collector = collector
            )
        )
}
