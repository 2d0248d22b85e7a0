/*
 * Adds to a Koin module a scope for the enter-current-passcode view model type. In that scope the
 * held coroutine scope and string result producer resolve as scoped instances, alongside
 * screenLocalHelpers.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.settings.ParentalControlsEnterCurrentPasscodeViewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier

class ParentalControlsEnterCurrentPasscodeDefinition(
    private val scope: CoroutineScope,
    private val producer: NavigationResultProducer<String>?,
) : Function1<Module, Unit> {

    override fun invoke(module: Module) {
        module.scope(TypeQualifier(ParentalControlsEnterCurrentPasscodeViewModel::class)) {
            scoped<CoroutineScope> { scope }

            scoped<NavigationResultProducer<String>> {
                // Registration succeeds even with a null producer. The exception surfaces only
                // when the producer is first resolved from this scope.
                producer ?: throw Exception(
                    "No NavigationResultProducer defined for this view model"
                )
            }

            screenLocalHelpers()
        }
    }
}
