/*
 * Declares, when invoked on a Koin module, a scope for the enter-passcode view model type. That
 * scope supplies the caller's coroutine scope and string result producer plus screenLocalHelpers.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.settings.ParentalControlsEnterPasscodeViewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier

class ParentalControlsEnterPasscodeDefinition(
    private val scope: CoroutineScope,
    private val producer: NavigationResultProducer<String>?,
) : Function1<Module, Unit> {

    override fun invoke(module: Module) {
        module.scope(TypeQualifier(ParentalControlsEnterPasscodeViewModel::class)) {
            scoped<CoroutineScope> { scope }

            scoped<NavigationResultProducer<String>> {
                // A null producer only fails on lookup, throwing a plain Exception rather than
                // failing module setup.
                producer ?: throw Exception(
                    "No NavigationResultProducer defined for this view model"
                )
            }

            screenLocalHelpers()
        }
    }
}
