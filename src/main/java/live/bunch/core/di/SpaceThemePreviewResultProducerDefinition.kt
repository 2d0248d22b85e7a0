/*
 * Koin definition that returns the navigation result producer supplied at construction, ignoring
 * the scope and parameters.
 */
package live.bunch.core.di

import kotlin.Unit

import live.bunch.viewmodel.navigation.NavigationResultProducer

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SpaceThemePreviewResultProducerDefinition(
    private val resultProducer: NavigationResultProducer<Unit>?,
) : (Scope, ParametersHolder) -> NavigationResultProducer<Unit> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NavigationResultProducer<Unit> {
        // A null producer makes resolution throw a plain Exception, so the preview view model must
        // only inject this when a producer was passed.
        return resultProducer ?: throw Exception("No NavigationResultProducer defined for this view model")
    }
}
