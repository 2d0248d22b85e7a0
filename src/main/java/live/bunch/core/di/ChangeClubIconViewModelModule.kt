/*
 * Implements (Module) -> Unit so a caller can apply it to a Koin module, declaring a
 * ChangeClubIconViewModel scope that yields this instance's coroutine scope and result producer,
 * then screenLocalHelpers.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.clubs.ChangeClubIconViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.module.Module

class ChangeClubIconViewModelModule(
    private val scope: CoroutineScope,
    private val resultProducer: NavigationResultProducer<Unit>?,
) : (Module) -> Unit {

    override fun invoke(module: Module) {
        module.scope<ChangeClubIconViewModel> {
            scoped<CoroutineScope> { scope }
            scoped<NavigationResultProducer<Unit>> {
                // Null is accepted at construction; the exception is raised lazily, on first
                // lookup of the producer.
                resultProducer
                    ?: throw Exception("No NavigationResultProducer defined for this view model")
            }
            screenLocalHelpers()
        }
    }
}
