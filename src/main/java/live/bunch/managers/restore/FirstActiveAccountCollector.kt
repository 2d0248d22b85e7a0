/*
 * Updates the login flag in the coordinator's restore context from each emitted account id: null
 * means logged out, any non-null id means logged in.
 */
package live.bunch.managers.restore

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.AccountId

internal class FirstActiveAccountCollector (
    private val coordinator: RestoreCoordinatorImpl
) : FlowCollector<AccountId?> {
    override suspend fun emit(value: AccountId?) {
        coordinator.restoreContext.emit(coordinator.restoreContext.value.copy(
            isUserLoggedIn = value != null
        ))
    }
}
