/*
 * Registers dependencies under a Koin scope keyed by SelectActivityViewModel's class: the
 * constructor's CoroutineScope, its producer for SelectActivityViewModel.Result, and the
 * screen-local helpers.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.activity.SelectActivityViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.ScopeDSL

class SelectActivityViewModelModule(
    private val scope: CoroutineScope,
    private val producer: NavigationResultProducer<SelectActivityViewModel.Result>?
) : (Module) -> Unit {
    override fun invoke(module: Module) {
        val qualifier = TypeQualifier(SelectActivityViewModel::class)
        with(ScopeDSL(scopeQualifier = qualifier, module = module)) {
            scoped { SelectActivityViewModelScopeProvider(scope)(this, it) }
            scoped {
                // Casting to the star-projected producer fixes the declared type of this
                // definition rather than letting it be inferred from the provider's return type.
                SelectActivityViewModelResultProducerProvider(producer)(this, it)
                        as NavigationResultProducer<*>
            }
            screenLocalHelpers()
        }
        // Registers the qualifier with the module through an empty block, since the definitions
        // were already placed in the scope above.
        module.scope(qualifier) { }
    }
}
