/*
 * Answers a system dialog by sending true for the positive button or false for the negative button
 * to a navigation result producer, and takes its metrics name from the dialog type.
 */
package live.bunch.viewmodel.notifications

import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class StandardSystemDialogViewModelImpl(
    override val scope: Scope,
    override val type: SystemDialogType
) : StandardSystemDialogViewModel, KoinScopeComponent {

    /**
     * The producer is resolved from the given Koin scope on first use, so that scope must provide
     * a NavigationResultProducer before either button is tapped.
     */
    private val resultProducer: NavigationResultProducer<Boolean> by inject()

    override val metricsFriendlyName: String
        get() = type.metricsFriendlyName

    override fun onPositiveButtonTapped() = resultProducer.produce(true)

    override fun onNegativeButtonTapped() = resultProducer.produce(false)
}
