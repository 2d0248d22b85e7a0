/*
 * Koin definition that returns the Boolean navigation result producer given at construction and
 * ignores the scope and parameters.
 */
package live.bunch.core.di

import live.bunch.viewmodel.navigation.NavigationResultProducer

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SpacePermissionDeniedResultProducerDefinition(
    private val resultProducer: NavigationResultProducer<Boolean>?,
) : (Scope, ParametersHolder) -> NavigationResultProducer<Boolean> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NavigationResultProducer<Boolean> {
        // If no producer was supplied, resolving this type throws, so the error view model must
        // only inject it when one exists.
        return resultProducer ?: throw Exception("No NavigationResultProducer defined for this view model")
    }
}
