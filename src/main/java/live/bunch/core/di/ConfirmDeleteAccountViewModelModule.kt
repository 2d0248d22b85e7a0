/*
 * Registers the Koin scope for `ConfirmDeleteAccountViewModel` under its type qualifier. The
 * preset coroutine scope and the Boolean result producer go in as scoped definitions, and
 * `screenLocalHelpers()` extends the same scope.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.settings.ConfirmDeleteAccountViewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.ScopeDSL

internal class ConfirmDeleteAccountViewModelModule(
    private val scope: CoroutineScope,
    private val resultProducer: NavigationResultProducer<Boolean>?
) : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        val qualifier = TypeQualifier(ConfirmDeleteAccountViewModel::class)
        ScopeDSL(qualifier, module).apply {
            scoped(definition = ConfirmDeleteAccountScopeDefinition(scope))
            scoped(definition = ConfirmDeleteAccountResultProducerDefinition(resultProducer))
            screenLocalHelpers()
        }
        // The empty block adds no definitions of its own; the call records the qualifier among the
        // module's scopes.
        module.scope(qualifier) {}
    }
}
