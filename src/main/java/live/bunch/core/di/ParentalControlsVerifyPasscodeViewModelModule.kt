/*
 * Registers a CoroutineScope and a NavigationResultProducer<String>, both taken from the
 * constructor, as scoped Koin definitions under a scope keyed on the
 * ParentalControlsVerifyPasscodeViewModel class, together with screenLocalHelpers. The producer
 * carries a String result, unlike the Unit producers of the sibling modules; invoking this module
 * on a Koin Module makes both values resolvable inside that view model's scope.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.settings.ParentalControlsVerifyPasscodeViewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.ScopeDSL

class ParentalControlsVerifyPasscodeViewModelModule(
    private val scope: CoroutineScope,
    private val producer: NavigationResultProducer<String>?,
) : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Keying on the view model class ties every definition below to scopes created for that
        // type.
        val qualifier = TypeQualifier(ParentalControlsVerifyPasscodeViewModel::class)
        val dsl =
            ScopeDSL(
                scopeQualifier = qualifier,
                module = module,
            )
        with(dsl) {
            scoped<CoroutineScope>(
                definition =
                    ParentalControlsVerifyPasscodeViewModelScopeDefinition(
                        scope = scope,
                    ),
            )
            scoped<NavigationResultProducer<String>>(
                definition =
                    ParentalControlsVerifyPasscodeViewModelProducerDefinition(
                        producer = producer,
                    ),
            )
            screenLocalHelpers()
        }
        // The empty block adds no definitions; those above went in directly through dsl, and this
        // call only runs the qualifier through Module.scope.
        module.scope(qualifier) {}
    }
}
