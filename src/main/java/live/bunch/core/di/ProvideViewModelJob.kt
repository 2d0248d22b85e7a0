/*
 * Suspends until its coroutine is cancelled, then closes the view model's Koin scope and unloads
 * its module, so the DI lifetime follows the coroutine.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import org.koin.core.module.Module
import org.koin.core.scope.Scope

internal suspend fun CoroutineScope.provideViewModelJob(
    viewModelKoinScope: Scope,
    provider: ViewModelProvider,
    viewModelModule: Module
) {
    try {
        // awaitCancellation never returns normally, so the finally block runs only on
        // cancellation.
        awaitCancellation()
    } finally {
        viewModelKoinScope.close()
        provider.koinScope.getKoin().unloadModules(listOf(viewModelModule))
    }
}
