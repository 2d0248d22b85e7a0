/*
 * Each collect runs the upstream flow and routes every value unchanged through a new
 * IsInviteTitleVisibleCollector.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsInviteTitleVisibleFlow(
    private val upstream: Flow<Boolean>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) = upstream.collect(IsInviteTitleVisibleCollector(collector))
}
