/*
 * Builds the Koin scope for `ClubNotFoundErrorViewModel`, keyed by that class's type qualifier.
 * Inside it registers the captured coroutine scope, the result producer and `screenLocalHelpers()`
 * as definitions.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.clubs.ClubNotFoundErrorViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.ScopeDSL

internal class ClubNotFoundViewModelModule(
    private val scope: CoroutineScope,
    private val resultProducer: NavigationResultProducer<Unit>?
) : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        val qualifier = TypeQualifier(ClubNotFoundErrorViewModel::class)
        ScopeDSL(qualifier, module).apply {
            scoped(definition = ClubNotFoundScopeDefinition(scope))
            scoped(definition = ClubNotFoundResultProducerDefinition(resultProducer))
            screenLocalHelpers()
        }
        // The empty block adds no definitions of its own; the call only records the qualifier
        // among the module's scopes.
        module.scope(qualifier) {}
    }
}
