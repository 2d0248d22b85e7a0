/*
 * Registers a Koin scope keyed by the EditGroupNameViewModel type that returns the caller's
 * CoroutineScope and Unit result producer; calling the instance on a Module performs the
 * registration.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.chat.EditGroupNameViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier

// Declares the screen scope of EditGroupNameViewModel with its coroutine scope and result producer.
internal class EditGroupNameModule(
    private val coroutineScope: CoroutineScope,
    private val resultProducer: NavigationResultProducer<Unit>?
) : (Module) -> Unit {
    override fun invoke(module: Module) {
        val scopeName = EditGroupNameViewModel::class
        module.scope(TypeQualifier(scopeName)) {
            // The factory returns the constructor's object, so all scope instances of this view
            // model share one coroutine scope.
            scoped<CoroutineScope>(definition = EditGroupNameScopeFactory(coroutineScope))


            // The producer may be null here; the error is raised only on first resolution.
            scoped<NavigationResultProducer<Unit>>(definition = EditGroupNameResultFactory(resultProducer))
            screenLocalHelpers()
        }
    }
}
