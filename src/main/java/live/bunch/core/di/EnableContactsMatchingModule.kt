/*
 * Registers a Koin scope keyed by the EnableContactsMatchingViewModel type that returns the
 * caller's CoroutineScope and Boolean result producer; calling the instance on a Module performs
 * the registration.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.contacts_matching.EnableContactsMatchingViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier

// Declares the screen scope of EnableContactsMatchingViewModel with its coroutine scope and result producer.
internal class EnableContactsMatchingModule(
    private val coroutineScope: CoroutineScope,
    private val resultProducer: NavigationResultProducer<Boolean>?
) : (Module) -> Unit {
    override fun invoke(module: Module) {
        val scopeName = EnableContactsMatchingViewModel::class
        // Definitions in this block resolve only from scope instances created with this type
        // qualifier.
        module.scope(TypeQualifier(scopeName)) {
            // The factory returns the constructor's object, so every scope instance of this view
            // model shares one coroutine scope.
            scoped<CoroutineScope>(definition = EnableContactsMatchingScopeFactory(coroutineScope))


            // The producer may be null here; the factory throws only when the producer is first
            // requested.
            scoped<NavigationResultProducer<Boolean>>(definition = EnableContactsMatchingResultFactory(
                resultProducer
            ))
            screenLocalHelpers()
        }
    }
}
