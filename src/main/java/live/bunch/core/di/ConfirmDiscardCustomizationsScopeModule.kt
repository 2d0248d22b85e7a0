/*
 * Adds a Koin scope for ConfirmDiscardCustomizationsViewModel to a module. The scope registers the
 * given coroutine scope and result producer as scoped definitions, along with the shared
 * screenLocalHelpers. To apply it, invoke it with the target module.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.space.change_home.dialogs.ConfirmDiscardCustomizationsViewModel
import org.koin.core.module.Module

class ConfirmDiscardCustomizationsScopeModule(
    private val scope: CoroutineScope,
    private val resultProducer: NavigationResultProducer<Boolean>?,
) : (Module) -> Unit {
    override fun invoke(module: Module) {
        // The scope block reads these locals, not the class properties.
        val scope = scope
        val resultProducer = resultProducer
        // Definitions in this block resolve only from a Koin scope opened for this view model
        // type.
        module.scope<ConfirmDiscardCustomizationsViewModel> {
            scoped(definition = ConfirmDiscardCustomizationsScopeProvider(scope))
            // A null producer still registers here; the failure surfaces only when the producer is
            // resolved.
            scoped(definition = ConfirmDiscardCustomizationsResultProvider(resultProducer))
            screenLocalHelpers()
        }
    }
}
