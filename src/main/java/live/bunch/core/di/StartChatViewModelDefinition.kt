/*
 * Declares a Koin scope keyed to StartChatModalViewModel and registers the given coroutine scope
 * and result producer in it, plus screenLocalHelpers. Objects resolved in that scope then share
 * them.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope

import live.bunch.model.AccountId
import live.bunch.viewmodel.friends.select_friends.StartChatModalViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer

import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier

class StartChatViewModelDefinition(
    private val scope: CoroutineScope,
    private val resultProducer: NavigationResultProducer<List<AccountId>>?
) : (Module) -> Unit {
    /**
     * Both definitions hold values captured here, so every scope instance of this type gets the
     * same CoroutineScope and producer objects.
     */
    override fun invoke(module: Module) {
        module.scope(TypeQualifier(StartChatModalViewModel::class)) {
            val scopeDefinition = StartChatScopeDefinition(scope)
            scoped(definition = scopeDefinition)

            val resultProviderDefinition = StartChatResultProvider(resultProducer)
            scoped(definition = resultProviderDefinition)

            screenLocalHelpers()
        }
    }
}
