/*
 * Koin definition that returns the NavigationResultProducer for HomeExitOptionsViewModel captured
 * at construction.
 */
package live.bunch.core.di

import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.party.dialogs.HomeExitOptionsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class HomeExitOptionsViewModelResultProducerFactory(
        private val producer: NavigationResultProducer<HomeExitOptionsViewModel.Choice>?
) : (Scope, ParametersHolder) -> NavigationResultProducer<HomeExitOptionsViewModel.Choice> {
    
    /**
     * Ignores the Koin scope and parameters and returns the captured producer; if the module was
     * built with a null producer, resolving this definition throws a plain Exception instead.
     */
    override fun invoke(scoped: Scope, it: ParametersHolder): NavigationResultProducer<HomeExitOptionsViewModel.Choice> =
            producer ?: throw Exception("No NavigationResultProducer defined for this view model")
}
