/*
 * Registers a CoroutineScope and a NavigationResultProducer<Unit> from the constructor as scoped
 * Koin definitions under a scope keyed on the ParentalControlsViewModel class, together with
 * screenLocalHelpers. Invoking this module on a Koin Module is what makes both captured values
 * resolvable inside that view model's scope.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.settings.ParentalControlsViewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.ScopeDSL

class ParentalControlsViewModelModule(
    private val scope: CoroutineScope,
    private val producer: NavigationResultProducer<Unit>?,
) : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Keying on the view model class ties the definitions below to scopes created for that
        // type.
        val qualifier = TypeQualifier(ParentalControlsViewModel::class)
        val dsl =
            ScopeDSL(
                scopeQualifier = qualifier,
                module = module,
            )
        with(dsl) {
            scoped<CoroutineScope>(
                definition =
                    ParentalControlsViewModelScopeDefinition(
                        scope = scope,
                    ),
            )
            scoped<NavigationResultProducer<Unit>>(
                definition =
                    ParentalControlsViewModelProducerDefinition(
                        producer = producer,
                    ),
            )
            screenLocalHelpers()
        }
        // The empty block adds no definitions; those above went in through dsl, so this call only
        // runs the qualifier through Module.scope.
        module.scope(qualifier) {}
    }
}
