/*
 * Adapts a string flow into a Spanned flow: each collection wraps the caller's Spanned collector
 * in a new JoinPartyHtmlFlowCollector, which consumes the upstream strings.
 */
package live.bunch.app.notifications

import android.text.Spanned
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class JoinPartyHtmlFlow(
    private val upstream: Flow<String>,
    private val controller: InAppNotificationController,
) : Flow<Spanned> {
    override suspend fun collect(collector: FlowCollector<Spanned>) {
        upstream.collect(JoinPartyHtmlFlowCollector(collector, controller))
    }
}
