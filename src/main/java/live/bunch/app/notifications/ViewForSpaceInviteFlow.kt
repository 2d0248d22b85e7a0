/*
 * Adapts a string source into a flow of Spanned space-invite messages. A fresh
 * ViewForSpaceInviteCollector is created for every collection, which re-runs the source.
 */
package live.bunch.app.notifications

import android.text.Spanned
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ViewForSpaceInviteFlow(private val source: Flow<String>, private val controller: InAppNotificationController) : Flow<Spanned> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Spanned>) {
        source.collect(ViewForSpaceInviteCollector(collector, controller))
    }
}
