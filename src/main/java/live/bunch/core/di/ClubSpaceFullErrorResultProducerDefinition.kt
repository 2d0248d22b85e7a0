/*
 * Supplies the Unit result producer to the `ClubSpaceFullErrorViewModel` scope by returning the
 * producer given at construction on every resolution.
 */
package live.bunch.core.di

import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ClubSpaceFullErrorResultProducerDefinition(
    private val resultProducer: NavigationResultProducer<Unit>?
) : Function2<Scope, ParametersHolder, NavigationResultProducer<Unit>> {
    /**
     * A null producer fails only when this definition is first resolved, so registering the module
     * with null never throws.
     */
    override fun invoke(koinScope: Scope, parameters: ParametersHolder): NavigationResultProducer<Unit> =
        resultProducer ?: throw Exception("No NavigationResultProducer defined for this view model")
}
