/*
 * Fills a Koin scope keyed by ShopSpaceThemePreviewViewModel with the coroutine scope, the
 * optional navigation result producer and the shared screen-local helpers. It also registers a
 * purchase flow helper bound to the single shop item id given at construction. Each entry is built
 * on first lookup and reused within that scope instance.
 */
package live.bunch.core.di

import kotlin.Unit

import kotlinx.coroutines.CoroutineScope

import live.bunch.model.shop.ShopItemId
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.shop.InternalStorePurchaseFlowHelper
import live.bunch.viewmodel.shop.preview.ShopSpaceThemePreviewViewModel

import org.koin.core.module.Module

class SpaceThemePreviewModule(
    private val scope: CoroutineScope,
    private val resultProducer: NavigationResultProducer<Unit>?,
    private val id: ShopItemId,
) : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Declares the view model's scope and registers its type qualifier with the module
        module.scope<ShopSpaceThemePreviewViewModel> {
            scoped<CoroutineScope> { SpaceThemePreviewScopeDefinition(scope).invoke(this, it) }
            scoped<NavigationResultProducer<Unit>> { SpaceThemePreviewResultProducerDefinition(resultProducer).invoke(this, it) }
            screenLocalHelpers()

            // The qualified receiver pins the id to this module's property; the helper receives
            // the preview view model's Koin scope, so one helper exists per scope instance.
            scoped<InternalStorePurchaseFlowHelper> { SpaceThemePurchaseHelperDefinition(this@SpaceThemePreviewModule.id).invoke(this, it) }
        }
    }
}
