/*
 * Applying an instance to a Koin Module binds the given coroutine scope and result producer inside
 * the ContactsMatchingConfirmCodeViewModel scope, then adds screenLocalHelpers.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.contacts_matching.ContactsMatchingConfirmCodeViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.module.Module

class ContactsMatchingConfirmCodeModule(
        private val scope: CoroutineScope,
        private val producer: NavigationResultProducer<*>?,
): (Module) -> Unit {
    override fun invoke(module: Module) {
        module.scope<ContactsMatchingConfirmCodeViewModel> {
            scoped<CoroutineScope> { scope }
            // Koin runs this lambda only on first lookup in a scope, so a null producer throws
            // then, not when the module is built.
            scoped<NavigationResultProducer<*>> { producer ?: throw Exception("No NavigationResultProducer defined for this view model") }
            screenLocalHelpers()
        }
    }
}
