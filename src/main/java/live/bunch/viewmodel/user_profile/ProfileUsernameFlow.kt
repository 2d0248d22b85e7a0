/*
 * Each collect wraps the caller's collector in ProfileUsernameCollector, turning a UserProfile
 * flow into usernames, with null for guests or missing data.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.UserProfile

internal class ProfileUsernameFlow(
    private val flow: Flow<UserProfile?>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(ProfileUsernameCollector(collector))
    }
}
