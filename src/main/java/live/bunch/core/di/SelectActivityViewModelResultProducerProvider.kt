/*
 * Resolves the SelectActivityViewModel.Result navigation producer for Koin from the constructor
 * value, without using the Koin scope or parameters.
 */
package live.bunch.core.di

import live.bunch.viewmodel.activity.SelectActivityViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SelectActivityViewModelResultProducerProvider(
    private val resultProducer: NavigationResultProducer<SelectActivityViewModel.Result>?
) : (Scope, ParametersHolder) -> NavigationResultProducer<SelectActivityViewModel.Result> {
    override fun invoke(
        koinScope: Scope,
        parameters: ParametersHolder
    ): NavigationResultProducer<SelectActivityViewModel.Result> {
        // A null producer is not rejected at construction; this Exception surfaces only when
        // something in the scope first requests the producer.
        return resultProducer ?: throw Exception("No NavigationResultProducer defined for this view model")
    }
}
