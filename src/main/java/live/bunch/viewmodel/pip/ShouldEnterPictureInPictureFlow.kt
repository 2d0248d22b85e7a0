/*
 * Re-exposes an upstream Boolean flow, routing each of its values through
 * ShouldEnterPictureInPictureCollector before the downstream collector sees it.
 */
package live.bunch.viewmodel.pip

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ShouldEnterPictureInPictureFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = upstream.collect(
        ShouldEnterPictureInPictureCollector(collector)
    )
}
