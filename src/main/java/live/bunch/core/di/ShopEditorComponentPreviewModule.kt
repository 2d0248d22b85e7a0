/*
 * Builds the Koin scope for ShopEditorComponentPreviewViewModel: the constructor's CoroutineScope,
 * a Unit result producer, the screen-local helpers, and an InternalStorePurchaseFlowHelper made
 * from the given shop item id. Each entry is scoped, so one instance is created per scope and then
 * reused.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.model.shop.ShopItemId
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.shop.InternalStorePurchaseFlowHelper
import live.bunch.viewmodel.shop.preview.ShopEditorComponentPreviewViewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.ScopeDSL

class ShopEditorComponentPreviewModule(
    private val scope: CoroutineScope,
    private val producer: NavigationResultProducer<Unit>?,
    private val id: ShopItemId
) : (Module) -> Unit {
    override fun invoke(module: Module) {
        val qualifier = TypeQualifier(ShopEditorComponentPreviewViewModel::class)
        with(ScopeDSL(scopeQualifier = qualifier, module = module)) {
            scoped { ShopEditorComponentPreviewScopeProvider(scope)(this, it) }
            scoped {
                ShopEditorComponentPreviewResultProducerProvider(producer)(this, it)
                        as NavigationResultProducer<*>
            }
            screenLocalHelpers()
            // The explicit type argument binds the helper as InternalStorePurchaseFlowHelper; the
            // qualified this is required because inside the lambda an unqualified id would resolve
            // to the Koin Scope's own id.
            scoped<InternalStorePurchaseFlowHelper> { ShopEditorPurchaseHelperDefinition(this@ShopEditorComponentPreviewModule.id)(this, it) }
        }
        module.scope(qualifier) { }
    }
}
