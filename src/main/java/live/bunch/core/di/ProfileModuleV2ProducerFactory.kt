/*
 * Koin definition that returns the ProfileModuleV2 Choice result producer captured at
 * construction.
 */
package live.bunch.core.di

import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.party.ProfileModuleV2ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ProfileModuleV2ProducerFactory(private val resultProducer: NavigationResultProducer<ProfileModuleV2ViewModel.Choice>?) : (Scope, ParametersHolder) -> NavigationResultProducer<ProfileModuleV2ViewModel.Choice> {
    override fun invoke(scoped: Scope, parametersHolder: ParametersHolder): NavigationResultProducer<ProfileModuleV2ViewModel.Choice> {
        // A null producer is not rejected when the module is built. The exception comes up only
        // when something in the scope resolves this type.
        return resultProducer ?: throw Exception("No NavigationResultProducer defined for this view model")
    }
}
