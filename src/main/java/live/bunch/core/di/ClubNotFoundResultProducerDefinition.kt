/*
 * Gives Koin a scoped definition for a `NavigationResultProducer<Unit>` by returning the producer
 * captured at construction, so each resolution gets that same instance.
 */
package live.bunch.core.di

import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ClubNotFoundResultProducerDefinition(
    private val resultProducer: NavigationResultProducer<Unit>?
) : Function2<Scope, ParametersHolder, NavigationResultProducer<Unit>> {
    /**
     * Because the definition is scoped, a null producer throws only when the scope first resolves
     * it, not when the module is built.
     */
    override fun invoke(koinScope: Scope, parameters: ParametersHolder): NavigationResultProducer<Unit> =
        resultProducer ?: throw Exception("No NavigationResultProducer defined for this view model")
}
