/*
 * Configures a Koin module with a ChangelogViewModel scope that provides the constructor's
 * coroutine scope and result producer, followed by screenLocalHelpers.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.changelog.ChangelogViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.module.Module

class ChangelogViewModelModule(
    private val scope: CoroutineScope,
    private val resultProducer: NavigationResultProducer<Unit>?,
) : (Module) -> Unit {

    override fun invoke(module: Module) {
        module.scope<ChangelogViewModel> {
            scoped<CoroutineScope> { scope }
            scoped<NavigationResultProducer<Unit>> {
                // A module built with null fails only if something in the scope asks for the
                // producer.
                resultProducer
                    ?: throw Exception("No NavigationResultProducer defined for this view model")
            }
            screenLocalHelpers()
        }
    }
}
