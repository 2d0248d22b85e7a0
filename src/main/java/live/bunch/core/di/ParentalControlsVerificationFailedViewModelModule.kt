/*
 * Registers a CoroutineScope and a NavigationResultProducer<Unit>, both taken from the
 * constructor, as scoped Koin definitions under a scope keyed on the
 * ParentalControlsVerificationFailedViewModel class, together with screenLocalHelpers. The two
 * definition classes hand back those captured values, so invoking this module on a Koin Module is
 * what makes them resolvable inside that view model's scope.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.settings.ParentalControlsVerificationFailedViewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.ScopeDSL

class ParentalControlsVerificationFailedViewModelModule(
    private val scope: CoroutineScope,
    private val producer: NavigationResultProducer<Unit>?,
) : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Keying the qualifier on the view model class ties every definition below to scopes
        // created for that type.
        val qualifier = TypeQualifier(ParentalControlsVerificationFailedViewModel::class)
        val dsl =
            ScopeDSL(
                scopeQualifier = qualifier,
                module = module,
            )
        with(dsl) {
            scoped<CoroutineScope>(
                definition =
                    ParentalControlsVerificationFailedViewModelScopeDefinition(
                        scope = scope,
                    ),
            )
            scoped<NavigationResultProducer<Unit>>(
                definition =
                    ParentalControlsVerificationFailedViewModelProducerDefinition(
                        producer = producer,
                    ),
            )
            screenLocalHelpers()
        }
        // The empty block adds no definitions; those above were placed directly through dsl, and
        // this call only runs the qualifier through Module.scope.
        module.scope(qualifier) {}
    }
}
