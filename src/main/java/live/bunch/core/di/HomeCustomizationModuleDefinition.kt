/*
 * Registers a Koin scope keyed by HomeCustomizationViewModel that holds the constructor's
 * coroutine scope, a producer of Unit results and a new SpaceCustomizationContextImpl. Because
 * each entry is scoped, every consumer resolving from one scope instance gets the same objects, so
 * the customization context is state shared across that scope.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.space.customize_home.HomeCustomizationViewModel
import live.bunch.viewmodel.space.customize_home.SpaceCustomizationContext
import live.bunch.viewmodel.space.customize_home.SpaceCustomizationContextImpl
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.ScopeDSL

class HomeCustomizationModuleDefinition(
    private val scope: CoroutineScope,
    private val producer: NavigationResultProducer<Unit>?
): (Module) -> Unit {
    override fun invoke(module: Module) {
        val scope = scope
        val producer = producer
        val qualifier = TypeQualifier(HomeCustomizationViewModel::class)
        ScopeDSL(qualifier, module).apply {
            
            scoped<CoroutineScope> {
                scope
            }
            
            scoped<NavigationResultProducer<Unit>> {
                // Throws at resolution time, not during invoke, when no producer was supplied.
                producer ?: throw Exception("No NavigationResultProducer defined for this view model")
            }
            screenLocalHelpers()
            
            // Created lazily on first request, then reused for the lifetime of the scope instance.
            scoped<SpaceCustomizationContext> {
                SpaceCustomizationContextImpl()
            }
            
        }
        module.scope(qualifier) {}
    }
}
