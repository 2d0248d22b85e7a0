/*
 * Registers a Koin scope keyed to the confirm-disable view model's type, which serves the
 * constructor's coroutine scope and result producer. Invoking an instance with a module adds these
 * definitions to it.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.settings.ParentalControlsConfirmDisableViewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier

class ParentalControlsConfirmDisableDefinition(
    private val scope: CoroutineScope,
    private val producer: NavigationResultProducer<String>?,
) : Function1<Module, Unit> {

    override fun invoke(module: Module) {
        module.scope(TypeQualifier(ParentalControlsConfirmDisableViewModel::class)) {
            scoped<CoroutineScope> { scope }

            scoped<NavigationResultProducer<String>> {
                // The null check runs lazily, so a missing producer throws only when something in
                // this scope requests it, not when the module is built.
                producer ?: throw Exception(
                    "No NavigationResultProducer defined for this view model"
                )
            }

            screenLocalHelpers()
        }
    }
}
