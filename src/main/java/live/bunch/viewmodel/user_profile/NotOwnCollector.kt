/*
 * Emits true for each incoming AccountId that differs from the view model's id, read again at
 * every emit; equal ids emit false.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.AccountId

internal class NotOwnCollector(
    private val collector: FlowCollector<Boolean>,
    private val viewModel: UserProfileViewModelImpl,
) : FlowCollector<AccountId?> {
    override suspend fun emit(value: AccountId?) {
        collector.emit(value != viewModel.id)
    }
}
