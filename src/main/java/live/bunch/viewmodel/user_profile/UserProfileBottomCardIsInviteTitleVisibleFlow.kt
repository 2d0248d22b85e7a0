/*
 * Turns a nullable Boolean stream into a non-null one through
 * UserProfileBottomCardIsInviteTitleVisibleCollector, where null and false both become false and
 * true stays true.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserProfileBottomCardIsInviteTitleVisibleFlow(
    private val flow: Flow<Boolean?>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(
            UserProfileBottomCardIsInviteTitleVisibleCollector(
                collector = collector,
            )
        )
    }
}
