/*
 * Builds the backpack card from its Koin scope, serving one default section and a fixed span
 * count.
 */
package live.bunch.viewmodel.backpack

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

import live.bunch.model.UUID
import live.bunch.viewmodel.backpack.sections.DefaultBackpackSectionViewModelImpl
import live.bunch.viewmodel.lists.DiffableKey

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class BackpackBottomCardViewModelImpl(
    override val scope: Scope,
    private val onSwipeDown: () -> Unit
) : BackpackBottomCardViewModel, KoinScopeComponent {

    private val coroutineScope: CoroutineScope by inject()

    /**
     * Each instance gets its own random UUID, so two card instances never share a diffable key.
     */
    override val diffableKey: DiffableKey = DiffableKey(UUID().stringValue)
    /**
     * Every read builds a new flow and a new section view model, so each collector gets its own
     * single-section list.
     */
    override val sections: Flow<List<BackpackBottomCardViewModel.SectionViewModel>>
        get() = flowOf(listOf(DefaultBackpackSectionViewModelImpl(scope)))

    /**
     * Dismissal is left entirely to the lambda passed in by the creator.
     */
    override fun onSwipeDownGestured() {
        onSwipeDown.invoke()
    }

    /**
     * Emits the constant 4 once and completes.
     */
    override val spanCount: Flow<Int>
        get() = flowOf(4)
}
