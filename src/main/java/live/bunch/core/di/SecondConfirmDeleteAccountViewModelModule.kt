/*
 * Declares, inside a Koin scope keyed by SecondConfirmDeleteAccountViewModel's class, the
 * CoroutineScope and Boolean navigation result producer passed to the constructor, plus the
 * screen-local helpers.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.settings.SecondConfirmDeleteAccountViewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.ScopeDSL

class SecondConfirmDeleteAccountViewModelModule(
    private val scope: CoroutineScope,
    private val producer: NavigationResultProducer<Boolean>?
) : (Module) -> Unit {
    override fun invoke(module: Module) {
        val qualifier = TypeQualifier(SecondConfirmDeleteAccountViewModel::class)
        with(ScopeDSL(scopeQualifier = qualifier, module = module)) {
            scoped { SecondConfirmDeleteAccountViewModelScopeProvider(scope)(this, it) }
            scoped {
                // The cast sets the definition's declared type to the star-projected producer; a
                // null producer is accepted here and only fails when this definition is first
                // resolved.
                SecondConfirmDeleteAccountViewModelResultProducerProvider(producer)(this, it)
                        as NavigationResultProducer<*>
            }
            screenLocalHelpers()
        }
        // The empty block only records the qualifier as a scope of the module, because every
        // definition was already added through the ScopeDSL above.
        module.scope(qualifier) { }
    }
}
