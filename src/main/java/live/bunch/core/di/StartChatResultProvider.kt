/*
 * Koin definition that returns the start-chat producer of selected account id lists given at
 * construction, or throws when none was given.
 */
package live.bunch.core.di

import live.bunch.model.AccountId
import live.bunch.viewmodel.navigation.NavigationResultProducer

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class StartChatResultProvider(
    private val resultProducer: NavigationResultProducer<List<AccountId>>?
) : (Scope, ParametersHolder) -> NavigationResultProducer<List<AccountId>> {
    override fun invoke(koinScope: Scope, parameters: ParametersHolder): NavigationResultProducer<List<AccountId>> {
        // A null producer fails only when something resolves it in the scope, not when the module
        // is built.
        return resultProducer ?: throw Exception("No NavigationResultProducer defined for this view model")
    }
}
