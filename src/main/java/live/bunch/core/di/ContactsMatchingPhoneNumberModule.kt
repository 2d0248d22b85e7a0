/*
 * Applying an instance to a Koin Module binds the given coroutine scope and String result producer
 * inside the ContactsMatchingPhoneNumberViewModel scope, then adds screenLocalHelpers.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.contacts_matching.ContactsMatchingPhoneNumberViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.module.Module

class ContactsMatchingPhoneNumberModule(
        private val scope: CoroutineScope,
        private val producer: NavigationResultProducer<String>?,
): (Module) -> Unit {
    override fun invoke(module: Module) {
        module.scope<ContactsMatchingPhoneNumberViewModel> {
            scoped<CoroutineScope> { scope }
            // The lambda runs lazily on first resolution, so a missing producer only fails when
            // something in the scope asks for it.
            scoped<NavigationResultProducer<String>> { producer ?: throw Exception("No NavigationResultProducer defined for this view model")}
            screenLocalHelpers()
        }
    }
}
