/*
 * Declares the Koin scope for TokenShopViewModel. It registers the given coroutine scope and
 * Boolean result producer as scoped definitions, alongside screenLocalHelpers.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope

import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.shop.token_shop.TokenShopViewModel

import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier

class TokenShopViewModelDefinition(
    private val scope: CoroutineScope,
    private val resultProducer: NavigationResultProducer<Boolean>?
) : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Scoped definitions are created lazily per scope instance, so a null producer fails only
        // if code in this scope asks for it.
        module.scope(TypeQualifier(TokenShopViewModel::class)) {
            val scopeDefinition = TokenShopScopeProvider(scope)
            scoped(definition = scopeDefinition)

            val resultProviderDefinition = TokenShopResultProvider(resultProducer)
            scoped(definition = resultProviderDefinition)

            screenLocalHelpers()
        }
    }
}
