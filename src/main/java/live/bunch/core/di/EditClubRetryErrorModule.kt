/*
 * Registers a Koin scope keyed by the EditClubRetryErrorViewModel type that returns the caller's
 * CoroutineScope and Boolean result producer; calling the instance on a Module performs the
 * registration.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.clubs.EditClubRetryErrorViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier

// Declares the screen scope of EditClubRetryErrorViewModel with its coroutine scope and result producer.
internal class EditClubRetryErrorModule(
    private val coroutineScope: CoroutineScope,
    private val resultProducer: NavigationResultProducer<Boolean>?
) : (Module) -> Unit {
    override fun invoke(module: Module) {
        val scopeName = EditClubRetryErrorViewModel::class
        module.scope(TypeQualifier(scopeName)) {
            // The factory returns the same object passed to this module's constructor, so every
            // scope instance of this view model shares one coroutine scope.
            scoped<CoroutineScope>(definition = EditClubRetryErrorScopeFactory(coroutineScope))


            // The producer may be null here; the factory throws only when the producer is first
            // requested.
            scoped<NavigationResultProducer<Boolean>>(definition = EditClubRetryErrorResultFactory(
                resultProducer
            ))
            screenLocalHelpers()
        }
    }
}
