/*
 * Presents an untyped flow as Flow<Boolean>: every collect runs upstream through
 * UnreadMessageLabelVisibleCollector, which casts each value as it arrives.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnreadMessageLabelVisibleFlow(
    private val upstream: Flow<*>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(UnreadMessageLabelVisibleCollector(collector))
    }
}
