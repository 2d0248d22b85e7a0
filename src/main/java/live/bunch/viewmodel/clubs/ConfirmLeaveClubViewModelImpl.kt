/*
 * Answers the leave confirmation by producing true on leave and false on cancel through a
 * navigation result producer taken from the Koin scope.
 */
package live.bunch.viewmodel.clubs

import live.bunch.viewmodel.navigation.NavigationResultProducer

import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope
import org.koin.mp.KoinPlatformTools

internal class ConfirmLeaveClubViewModelImpl(
    override val scope: Scope,
) : ConfirmLeaveClubViewModel, KoinScopeComponent {
    /**
     * Resolved on first use from this component's scope, so the lookup happens only when a tap
     * arrives.
     */
    private val resultProducer: NavigationResultProducer<Boolean> by lazy(
        KoinPlatformTools.defaultLazyMode(),
        ConfirmLeaveClubViewModelInject(this)
    )

    override fun onLeaveTapped() {
        resultProducer.produce(true)
    }

    override fun onCancelTapped() {
        resultProducer.produce(false)
    }
}
