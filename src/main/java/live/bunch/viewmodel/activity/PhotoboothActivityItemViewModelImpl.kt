/*
 * A photobooth entry in the activity carousel that is always enabled. When tapped, it reports the
 * photobooth result to the injected select-activity user flow. The coroutine scope and user flow
 * come from the Koin scope it is given.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.party.user_flows.SelectActivityUserFlow
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class PhotoboothActivityItemViewModelImpl(
    override val scope: Scope
) : SelectActivityViewModel.PhotoboothActivityCarouselItemViewModel, KoinScopeComponent {
    override val diffableKey: DiffableKey = DiffableKey("photobooth")
    override val searchKey: String = "photobooth"

    private val coroutineScope: CoroutineScope by inject()
    private val selectActivityUserFlow: SelectActivityUserFlow by inject()

    override fun isEnabled(): Flow<Boolean> {
        return flowOf(true)
    }

    /**
     * Runs in the injected scope rather than the caller's, so the tap handler returns right away.
     * The selection is then delivered from inside a coroutine.
     */
    override fun onItemTapped() {
        coroutineScope.launch {
            selectActivityUserFlow.activitySelected(SelectActivityViewModel.Result.OpenPhotobooth)
        }
    }
}
