/*
 * A cold Spanned flow over a string source: every collect wraps the given collector in a
 * ViewForFriendsInviteCollector, so each subscriber starts its own upstream collection.
 */
package live.bunch.app.notifications

import android.text.Spanned
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ViewForFriendsInviteFlow(private val source: Flow<String>, private val controller: InAppNotificationController) : Flow<Spanned> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Spanned>) {
        source.collect(ViewForFriendsInviteCollector(collector, controller))
    }
}
