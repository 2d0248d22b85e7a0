/*
 * Each collect wraps the caller's collector in NotOwnCollector, sharing the given view model, so
 * upstream account ids arrive downstream as not-own flags.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.AccountId

internal class NotOwnFlow(
    private val flow: Flow<AccountId?>,
    private val viewModel: UserProfileViewModelImpl,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(NotOwnCollector(collector, viewModel))
    }
}
