/*
 * Koin definition that returns the Boolean navigation result producer captured at construction.
 * Its Scope and ParametersHolder arguments are ignored.
 */
package live.bunch.core.di

import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SecondConfirmDeleteAccountProducerFactory(private val resultProducer: NavigationResultProducer<Boolean>?) : (Scope, ParametersHolder) -> NavigationResultProducer<Boolean> {
    override fun invoke(scoped: Scope, parametersHolder: ParametersHolder): NavigationResultProducer<Boolean> {
        // With a null producer, this throws each time the definition is resolved, not when the
        // factory is created.
        return resultProducer ?: throw Exception("No NavigationResultProducer defined for this view model")
    }
}
