/*
 * Forwards a Boolean flow through VideoRenderVisibleCollector, with one downstream emit per
 * upstream value.
 */
package live.bunch.viewmodel.pip

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VideoRenderVisibleFlow(
    private val upstream: Flow<Boolean>
) : Flow<Boolean> {

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Cancelling the caller also stops the upstream collection, because both run in the same
        // coroutine.
        upstream.collect(VideoRenderVisibleCollector(collector))
    }

}
