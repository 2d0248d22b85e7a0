/*
 * A cold Spanned flow over a string source: every collect call wraps the caller's collector in a
 * ViewForOnlineInviteCollector and collects the source again.
 */
package live.bunch.app.notifications

import android.text.Spanned
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ViewForOnlineInviteFlow(private val source: Flow<String>, private val controller: InAppNotificationController) : Flow<Spanned> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Spanned>) {
        source.collect(ViewForOnlineInviteCollector(collector, controller))
    }
}
