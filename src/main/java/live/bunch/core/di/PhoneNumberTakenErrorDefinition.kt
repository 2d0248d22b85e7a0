/*
 * Registers a Koin scope for PhoneNumberTakenErrorViewModel that supplies the given coroutine
 * scope, the navigation result producer and the screen-local helpers.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.contacts_matching.PhoneNumberTakenErrorViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.module.Module

class PhoneNumberTakenErrorDefinition(
    private val scope: CoroutineScope,
    private val producer: NavigationResultProducer<Unit>?
): Function1<Module, Unit> {

    override fun invoke(appModule: Module) {
        appModule.scope<PhoneNumberTakenErrorViewModel> {
            scoped<CoroutineScope> {
                scope
            }
            // The null check runs when the producer is first resolved, not when the scope is
            // registered. Registration therefore succeeds even without a producer, and only a
            // lookup of it throws.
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
