/*
 * Default entry of the expression grouping list: a tap sets the shared current grouping id to
 * null, then requests a collapsed bottom card.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.MutableSharedFlow
import live.bunch.model.asset.ExpressionGroupingId
import live.bunch.viewmodel.lists.DiffableKey
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

class DefaultExpressionGroupingItemViewModelImpl(
    override val scope: Scope,
    private val currentExpressionGroupingId: MutableSharedFlow<ExpressionGroupingId?>,
    private val requestCollapsedBottomCard: MutableSharedFlow<Unit>
) : StatusProfileViewModel.DefaultExpressionGroupingItemViewModel, KoinScopeComponent {
    override val diffableKey: DiffableKey
        get() = DiffableKey("default")

    override fun onItemTapped() {
        // tryEmit never suspends, so a plain tap handler can call it, and its Boolean result is
        // not checked.
        currentExpressionGroupingId.tryEmit(null)
        requestCollapsedBottomCard.tryEmit(Unit)
    }
}
