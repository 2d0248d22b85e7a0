/*
 * Maps each profile to its username for a downstream collector, emitting null when the profile is
 * missing or is a guest account.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.AccountType
import live.bunch.model.UserProfile

internal class UsernameCollector(
    private val downstream: FlowCollector<String?>,
) : FlowCollector<UserProfile?> {

    // Guests have no username to show.
    override suspend fun emit(value: UserProfile?) {
        downstream.emit(
            value?.username?.takeIf { value.accountType != AccountType.GUEST }
        )
    }
}
