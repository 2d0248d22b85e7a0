/*
 * Adds to a Koin module a scope keyed to MaxClubsCreatedErrorViewModel. The scope exposes the
 * CoroutineScope and result producer handed to this object. Resolving either one returns those
 * exact instances rather than building new ones.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.clubs.MaxClubsCreatedErrorViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier

class MaxClubsCreatedErrorModule(
    private val scope: CoroutineScope,
    private val producer: NavigationResultProducer<Unit>?,
) : (Module) -> Unit {
    override operator fun invoke(module: Module) {
        // Screen-local definitions live in a Koin scope keyed by the view model type
        module.scope(TypeQualifier(MaxClubsCreatedErrorViewModel::class)) {
            scoped<CoroutineScope>(definition = MaxClubsCreatedErrorScopeProvider(scope))
            scoped<NavigationResultProducer<Unit>>(definition = MaxClubsCreatedErrorResultProducerProvider(producer))
            // This is called inside the same scope block, so whatever it declares is keyed to the
            // same view model type as the two bindings above.
            screenLocalHelpers()
        }
    }
}
