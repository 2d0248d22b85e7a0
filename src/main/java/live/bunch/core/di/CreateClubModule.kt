/*
 * Applying an instance to a Koin Module binds the given coroutine scope and Unit result producer
 * inside the CreateClubViewModel scope, then adds screenLocalHelpers.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.clubs.CreateClubViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.module.Module

class CreateClubModule(
    private val scope: CoroutineScope,
    private val producer: NavigationResultProducer<Unit>?,
): (Module) -> Unit {
    override fun invoke(module: Module) {
        module.scope<CreateClubViewModel> {
            scoped<CoroutineScope> { scope }
            // Resolution is lazy, so a null producer throws only when first requested within the
            // scope.
            scoped<NavigationResultProducer<Unit>> { producer ?: throw Exception("No NavigationResultProducer defined for this view model") }
            screenLocalHelpers()
        }
    }
}
