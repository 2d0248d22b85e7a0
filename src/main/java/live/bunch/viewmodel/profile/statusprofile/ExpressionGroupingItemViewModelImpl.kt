/*
 * List entry for one expression grouping: shows its icon and, on tap, makes its id the shared
 * current selection, then requests a collapsed bottom card.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOf
import live.bunch.model.asset.ExpressionGrouping
import live.bunch.model.asset.ExpressionGroupingId
import live.bunch.viewmodel.lists.DiffableKey
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

class ExpressionGroupingItemViewModelImpl(
    override val scope: Scope,
    private val expressionGrouping: ExpressionGrouping,
    private val currentExpressionGroupingId: MutableSharedFlow<ExpressionGroupingId?>,
    private val requestCollapsedBottomCard: MutableSharedFlow<Unit>
) : StatusProfileViewModel.ExpressionGroupingItemViewModel, KoinScopeComponent
{
    // Keyed by the grouping's raw id, so diffing matches rows of the same grouping across list
    // updates.
    override val diffableKey: DiffableKey
        get() = DiffableKey(expressionGrouping.id.rawValue)
    // A single-value flow: the icon URL is emitted once and then the flow completes.
    override val iconUrl get() = flowOf(expressionGrouping.iconUrl)

    override fun onItemTapped() {
        currentExpressionGroupingId.tryEmit(expressionGrouping.id)
        requestCollapsedBottomCard.tryEmit(Unit)
    }
}
