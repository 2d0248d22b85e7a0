/*
 * Maps each incoming UserProfile to its username for downstream; the takeIf lambda runs only after
 * the safe calls found a username, so value is non-null inside it.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.AccountType
import live.bunch.model.UserProfile

internal class ProfileUsernameCollector(
    private val collector: FlowCollector<String?>
) : FlowCollector<UserProfile?> {
    // Guest accounts get no username shown.
    override suspend fun emit(value: UserProfile?) {
        collector.emit(value?.username?.takeIf { value.accountType != AccountType.GUEST})
    }
}
