/*
 * Supplies Koin with the Boolean navigation result producer given at construction, throwing a
 * plain Exception at resolution time when it is null; the Koin scope and parameters are not read.
 */
package live.bunch.core.di

import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SecondConfirmDeleteAccountViewModelResultProducerProvider(
    private val resultProducer: NavigationResultProducer<Boolean>?
) : (Scope, ParametersHolder) -> NavigationResultProducer<Boolean> {
    override fun invoke(koinScope: Scope, parameters: ParametersHolder): NavigationResultProducer<Boolean> {
        return resultProducer ?: throw Exception("No NavigationResultProducer defined for this view model")
    }
}
