/*
 * Starts the given dependencies once the app first becomes active. onAppLaunch launches a
 * coroutine in the application-wide scope that suspends until isAppActive emits true. It then
 * calls onAppFirstBecameActive on each dependency in list order. Each onAppLaunch call launches a
 * separate wait.
 */
package live.bunch.core

import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import live.bunch.repository.AppActiveDependency
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

class AppActiveDependencyStarter(private val dependencies: List<AppActiveDependency>): KoinComponent {
    private val appActiveStateProvider: AppActiveStateProvider by inject()
    private val scope: CoroutineScope by inject(named("application-wide-coroutine-scope"))
    private val logger = Logger.withTag("AppActiveDependencyStarter")

    fun onAppLaunch() {
        scope.launch {
            // Wait until the app is active for the first time
            appActiveStateProvider.isAppActive().first { it }
            // The calls run one after another in one coroutine, so an exception from one
            // dependency stops the ones after it.
            dependencies.forEach {
                logger.d { "Starting dependency: ${it::class.simpleName!!}" }
                it.onAppFirstBecameActive()
            }
        }
    }
}
