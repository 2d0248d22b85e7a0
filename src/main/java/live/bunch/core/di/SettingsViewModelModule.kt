/*
 * Populates the Koin scope keyed by SettingsViewModel's class with the constructor's
 * CoroutineScope, a Unit navigation result producer and the screen-local helpers.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.settings.SettingsViewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.ScopeDSL

class SettingsViewModelModule(
    private val scope: CoroutineScope,
    private val producer: NavigationResultProducer<Unit>?
) : (Module) -> Unit {
    override fun invoke(module: Module) {
        val qualifier = TypeQualifier(SettingsViewModel::class)
        with(ScopeDSL(scopeQualifier = qualifier, module = module)) {
            scoped { SettingsViewModelScopeProvider(scope)(this, it) }
            // Unlike the other modules here there is no cast, so the definition's declared type is
            // inferred as NavigationResultProducer<Unit>.
            scoped { SettingsViewModelResultProducerProvider(producer)(this, it) }
            screenLocalHelpers()
        }
        module.scope(qualifier) { }
    }
}
