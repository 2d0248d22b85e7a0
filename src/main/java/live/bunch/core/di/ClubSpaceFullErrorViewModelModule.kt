/*
 * Sets up the Koin scope keyed by `ClubSpaceFullErrorViewModel`'s type. It binds the preset
 * coroutine scope and the Unit result producer through definition objects, then adds
 * `screenLocalHelpers()` to the same scope.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.dialogs.errors.ClubSpaceFullErrorViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.ScopeDSL

internal class ClubSpaceFullErrorViewModelModule(
    private val scope: CoroutineScope,
    private val resultProducer: NavigationResultProducer<Unit>?
) : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        val qualifier = TypeQualifier(ClubSpaceFullErrorViewModel::class)
        ScopeDSL(qualifier, module).apply {
            scoped(definition = ClubSpaceFullErrorScopeDefinition(scope))
            scoped(definition = ClubSpaceFullErrorResultProducerDefinition(resultProducer))
            screenLocalHelpers()
        }
        // The empty block adds no definitions of its own; this call records the qualifier among
        // the module's scopes after the definitions above are added.
        module.scope(qualifier) {}
    }
}
