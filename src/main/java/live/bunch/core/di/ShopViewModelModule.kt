/*
 * Fills a Koin scope keyed by ShopViewModel with the coroutine scope and the optional navigation
 * result producer captured at construction, plus the shared screen-local helpers. Koin creates
 * each scoped entry once per scope instance, on first lookup.
 */
package live.bunch.core.di

import kotlin.Unit

import kotlinx.coroutines.CoroutineScope

import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.shop.ShopViewModel

import org.koin.core.module.Module

class ShopViewModelModule(
    private val scope: CoroutineScope,
    private val resultProducer: NavigationResultProducer<Unit>?,
) : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Declares the view model's scope and registers its type qualifier with the module
        module.scope<ShopViewModel> {
            scoped<CoroutineScope> { ShopViewModelScopeDefinition(scope).invoke(this, it) }
            // Registration succeeds even when resultProducer is null; the exception is thrown only
            // when something resolves this type.
            scoped<NavigationResultProducer<Unit>> { ShopViewModelResultProducerDefinition(resultProducer).invoke(this, it) }
            screenLocalHelpers()
        }
    }
}
