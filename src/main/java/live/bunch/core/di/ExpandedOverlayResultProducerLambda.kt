/*
 * Supplies Koin with the navigation result producer given at construction, for the expanded
 * overlay view model's scope, and ignores both Koin arguments.
 */
package live.bunch.core.di

import kotlin.jvm.internal.Lambda
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ExpandedOverlayResultProducerLambda(private val resultProducer: NavigationResultProducer<Unit>?): Lambda<NavigationResultProducer<Unit>>(2), Function2<Scope, ParametersHolder, NavigationResultProducer<Unit>> {
    override fun invoke(koinScope: Scope, parameters: ParametersHolder): NavigationResultProducer<Unit> = if (resultProducer != null) {
        resultProducer
    } else {
        // A null producer fails only when Koin first resolves this definition, not when the module
        // is built.
        throw Exception("No NavigationResultProducer defined for this view model")
    }
}
