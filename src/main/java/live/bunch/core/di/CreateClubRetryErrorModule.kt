/*
 * Applying an instance to a Koin Module binds the given coroutine scope and Boolean result
 * producer inside the CreateClubRetryErrorViewModel scope, then adds screenLocalHelpers.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.clubs.CreateClubRetryErrorViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.module.Module

class CreateClubRetryErrorModule(
    private val scope: CoroutineScope,
    private val producer: NavigationResultProducer<Boolean>?,
): (Module) -> Unit {
    override fun invoke(module: Module) {
        module.scope<CreateClubRetryErrorViewModel> {
            scoped<CoroutineScope> { scope }
            // Because Koin evaluates this lazily, a null producer surfaces as an exception only on
            // first lookup, not at module setup.
            scoped<NavigationResultProducer<Boolean>> { producer ?: throw Exception("No NavigationResultProducer defined for this view model") }
            screenLocalHelpers()
        }
    }
}
