/*
 * Invoking this with a Koin module declares a scope for the enter-new-passcode view model type.
 * That scope hands out the given coroutine scope and result producer and also includes
 * screenLocalHelpers.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.settings.ParentalControlsEnterNewPasscodeViewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier

class ParentalControlsEnterNewPasscodeDefinition(
    private val scope: CoroutineScope,
    private val producer: NavigationResultProducer<String>?,
) : Function1<Module, Unit> {

    override fun invoke(module: Module) {
        module.scope(TypeQualifier(ParentalControlsEnterNewPasscodeViewModel::class)) {
            // Every resolution returns the same constructor-supplied object, so coroutines
            // launched through it share the caller's lifetime.
            scoped<CoroutineScope> { scope }

            scoped<NavigationResultProducer<String>> {
                producer ?: throw Exception(
                    "No NavigationResultProducer defined for this view model"
                )
            }

            screenLocalHelpers()
        }
    }
}
