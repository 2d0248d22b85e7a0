/*
 * Emits true for each incoming account id that equals the view model's account id and false for
 * any other value.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.AccountId

class IsAccountCollector<T>(
    private val downstream: FlowCollector<Boolean>,
    private val viewModel: ClubUserItemViewModelImpl,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        val accountId = value as AccountId?
        downstream.emit(accountId == viewModel.accountId)
    }
}
