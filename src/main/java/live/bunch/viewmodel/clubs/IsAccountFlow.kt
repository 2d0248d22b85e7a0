/*
 * Turns a stream of account ids into equality flags against the view model's account, one Boolean
 * per source value, by collecting through IsAccountCollector.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.AccountId

class IsAccountFlow(
    private val source: Flow<AccountId>,
    private val viewModel: ClubUserItemViewModelImpl,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            IsAccountCollector(
                downstream = collector,
                viewModel = viewModel,
            )
        )
    }
}
