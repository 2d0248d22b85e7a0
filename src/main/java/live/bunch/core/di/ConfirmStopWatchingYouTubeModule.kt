/*
 * Returns a Koin module body that makes the caller's coroutine scope and Boolean result producer
 * resolvable within the stop-watching-YouTube confirm view model's scope, with the screen-local
 * helpers added.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.youtube.ConfirmStopWatchingYouTubeViewModel
import org.koin.core.module.Module

@Suppress("FunctionNaming")
fun ConfirmStopWatchingYouTubeModule(
    scope: CoroutineScope,
    resultProducer: NavigationResultProducer<Boolean>?,
): Module.() -> Unit = {
    scope<ConfirmStopWatchingYouTubeViewModel> {
        scoped<CoroutineScope> { scope }
        scoped<NavigationResultProducer<Boolean>> {
            // This throws at resolution time, not when the module is built.
            resultProducer ?: throw Exception("No NavigationResultProducer defined for this view model")
        }
        screenLocalHelpers()
    }
}
