/*
 * Supplies the navigation result producer for HomeExitOptionsViewModel as a function in the shape
 * of a Koin definition, ignoring the Koin scope and parameters it is given.
 */
package live.bunch.core.di

import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.party.dialogs.HomeExitOptionsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class HomeExitOptionsProducerFactory(
    private val producer: NavigationResultProducer<HomeExitOptionsViewModel.Choice>?,
): (Scope, ParametersHolder) -> NavigationResultProducer<HomeExitOptionsViewModel.Choice> {
    
    override fun invoke(koinScope: Scope, parameters: ParametersHolder): NavigationResultProducer<HomeExitOptionsViewModel.Choice> {
        // Every call returns the same instance, or throws if none was supplied.
        return producer ?: throw Exception("No NavigationResultProducer defined for this view model")
    }
}
