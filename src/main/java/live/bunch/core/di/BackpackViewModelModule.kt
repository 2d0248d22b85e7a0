/*
 * Adds to a given Koin module a scope keyed to BackpackBottomCardViewModelImpl, supplying the
 * constructor's coroutine scope and result producer along with the screenLocalHelpers definitions.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.backpack.BackpackBottomCardViewModelImpl
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.module.Module

class BackpackViewModelModule(
    private val scope: CoroutineScope,
    private val resultProducer: NavigationResultProducer<Unit>?,
) : (Module) -> Unit {

    override fun invoke(module: Module) {
        module.scope<BackpackBottomCardViewModelImpl> {
            scoped<CoroutineScope> { scope }
            scoped<NavigationResultProducer<Unit>> {
                // A null producer fails only when something resolves it in that scope, not when
                // invoke registers the definition.
                resultProducer
                    ?: throw Exception("No NavigationResultProducer defined for this view model")
            }
            screenLocalHelpers()
        }
    }
}
