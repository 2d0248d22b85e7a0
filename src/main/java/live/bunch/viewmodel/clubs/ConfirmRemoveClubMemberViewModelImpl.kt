/*
 * Answers the remove confirmation by producing true on remove and false on cancel through a
 * navigation result producer taken from the Koin scope.
 */
package live.bunch.viewmodel.clubs

import live.bunch.viewmodel.navigation.NavigationResultProducer

import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope
import org.koin.mp.KoinPlatformTools

internal class ConfirmRemoveClubMemberViewModelImpl(
    override val scope: Scope,
) : ConfirmRemoveClubMemberViewModel, KoinScopeComponent {
    /**
     * Resolved on first use from this component's scope, so the lookup happens only when a tap
     * arrives.
     */
    private val resultProducer: NavigationResultProducer<Boolean> by lazy(
        KoinPlatformTools.defaultLazyMode(),
        ConfirmRemoveClubMemberViewModelInject(this)
    )

    override fun onRemoveTapped() {
        resultProducer.produce(true)
    }

    override fun onCancelTapped() {
        resultProducer.produce(false)
    }
}
