/*
 * Presents an untyped flow as Flow<Int>; each collect runs the upstream flow again through
 * NumFriendsSelectedCollector, which converts every value.
 */
package live.bunch.viewmodel.onboarding.add_friend

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NumFriendsSelectedFlow(private val upstream: Flow<Any?>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(NumFriendsSelectedCollector<Any?>(collector))
    }
}
