/*
 * Registers a Koin scope keyed by the EditClubViewModel type that hands out the caller's
 * CoroutineScope and Unit result producer; calling the instance on a Module performs the
 * registration.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.clubs.EditClubViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier

// Declares the screen scope of EditClubViewModel with its coroutine scope and result producer.
internal class EditClubModule(
    private val coroutineScope: CoroutineScope,
    private val resultProducer: NavigationResultProducer<Unit>?
) : (Module) -> Unit {
    override fun invoke(module: Module) {
        val scopeName = EditClubViewModel::class
        // Definitions in this block resolve only from scope instances created with this type
        // qualifier.
        module.scope(TypeQualifier(scopeName)) {
            scoped<CoroutineScope>(definition = EditClubScopeFactory(coroutineScope))


            // The producer may be null here; the factory throws only when the producer is first
            // resolved from the scope.
            scoped<NavigationResultProducer<Unit>>(definition = EditClubResultFactory(resultProducer))
            screenLocalHelpers()
        }
    }
}
