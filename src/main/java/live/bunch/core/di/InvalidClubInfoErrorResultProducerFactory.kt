/*
 * Koin definition supplying a Unit-typed NavigationResultProducer captured at construction.
 */
package live.bunch.core.di

import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class InvalidClubInfoErrorResultProducerFactory(
        private val producer: NavigationResultProducer<Unit>?
) : (Scope, ParametersHolder) -> NavigationResultProducer<Unit> {
    
    /**
     * Scope and parameters are unused; a null producer surfaces as a generic Exception when the
     * definition is resolved.
     */
    override fun invoke(scoped: Scope, it: ParametersHolder): NavigationResultProducer<Unit> =
            producer ?: throw Exception("No NavigationResultProducer defined for this view model")
}
