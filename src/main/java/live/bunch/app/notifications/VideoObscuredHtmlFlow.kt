/*
 * Adapts a string flow into a Spanned flow. Each collection wraps the caller's collector in a new
 * VideoObscuredHtmlFlowCollector and delegates to the upstream collect.
 */
package live.bunch.app.notifications

import android.text.Spanned
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VideoObscuredHtmlFlow(
    private val upstream: Flow<String>,
    private val controller: InAppNotificationController,
) : Flow<Spanned> {
    override suspend fun collect(collector: FlowCollector<Spanned>) =
        upstream.collect(VideoObscuredHtmlFlowCollector(collector, controller))
}
