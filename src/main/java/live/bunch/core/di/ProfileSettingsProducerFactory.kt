/*
 * Koin definition that returns the Unit-typed navigation result producer passed to
 * ProfileSettingsModule.
 */
package live.bunch.core.di

import kotlin.Unit
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ProfileSettingsProducerFactory(private val resultProducer: NavigationResultProducer<Unit>?) : (Scope, ParametersHolder) -> NavigationResultProducer<Unit> {
    override fun invoke(scoped: Scope, parametersHolder: ParametersHolder): NavigationResultProducer<Unit> {
        // Scope and parameters are ignored, and a null producer throws only when this definition
        // is resolved.
        return resultProducer ?: throw Exception("No NavigationResultProducer defined for this view model")
    }
}
