/*
 * Registers a Koin scope for PhotoboothViewModel that supplies the given coroutine scope, the
 * navigation result producer and the screen-local helpers.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.photobooth.PhotoboothViewModel
import org.koin.core.module.Module

class PhotoboothDefinition(
    private val scope: CoroutineScope,
    private val producer: NavigationResultProducer<Unit>?
): Function1<Module, Unit> {

    override fun invoke(appModule: Module) {
        appModule.scope<PhotoboothViewModel> {
            scoped<CoroutineScope> {
                scope
            }
            // A null producer fails only when something in this scope first resolves it, not at
            // registration.
            scoped<NavigationResultProducer<Unit>> {
                if (producer == null) {
                    throw Exception("No NavigationResultProducer defined for this view model")
                } else {
                    producer
                }
            }
            screenLocalHelpers()
        }
    }
}
