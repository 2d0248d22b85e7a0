/*
 * Adapts a flow of strings into a flow of Spanned friend-added messages. Each collection creates a
 * fresh ViewForFriendAddedCollector and collects the source again.
 */
package live.bunch.app.notifications

import android.text.Spanned
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ViewForFriendAddedFlow(private val source: Flow<String>, private val controller: InAppNotificationController) : Flow<Spanned> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Spanned>) {
        source.collect(ViewForFriendAddedCollector(collector, controller))
    }
}
