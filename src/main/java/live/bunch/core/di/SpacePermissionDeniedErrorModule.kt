/*
 * Fills a Koin scope keyed by SpacePermissionDeniedErrorViewModel with the coroutine scope and a
 * Boolean navigation result producer captured at construction, plus the shared screen-local
 * helpers. Entries are created lazily, once per scope instance.
 */
package live.bunch.core.di

import kotlin.Unit

import kotlinx.coroutines.CoroutineScope

import live.bunch.viewmodel.dialogs.errors.SpacePermissionDeniedErrorViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer

import org.koin.core.module.Module

class SpacePermissionDeniedErrorModule(
    private val scope: CoroutineScope,
    private val resultProducer: NavigationResultProducer<Boolean>?,
) : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Declares the view model's scope and registers its type qualifier with the module
        module.scope<SpacePermissionDeniedErrorViewModel> {
            scoped<CoroutineScope> { SpacePermissionDeniedScopeDefinition(scope).invoke(this, it) }
            // The producer may be null here; the failure happens only when something resolves this
            // Boolean-typed producer.
            scoped<NavigationResultProducer<Boolean>> { SpacePermissionDeniedResultProducerDefinition(resultProducer).invoke(this, it) }

            screenLocalHelpers()
        }
    }
}
