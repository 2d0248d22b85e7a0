package live.bunch.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import live.bunch.repository.AppActiveDependency
import live.bunch.viewmodel.fake
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module

/** Job 43: the background coordinators start, in order and once, when the app first becomes active. */
class AppActiveDependencyStarterTest {
    private val started = mutableListOf<String>()

    private inner class Coordinator(private val name: String) : AppActiveDependency {
        override fun onAppFirstBecameActive() {
            started += name
        }
    }

    @After fun stop() = stopKoin()

    @Test
    fun coordinatorsStartOnceInOrderOnTheFirstActiveApp() = runTest {
        val active = MutableStateFlow(false)
        startKoin {
            modules(module {
                single<AppActiveStateProvider> { fake { _, _ -> active } }
                single<CoroutineScope>(named("application-wide-coroutine-scope")) { backgroundScope }
            })
        }
        AppActiveDependencyStarter(listOf(Coordinator("session"), Coordinator("metrics"))).onAppLaunch()
        runCurrent()
        assertEquals(emptyList<String>(), started)

        active.value = true
        runCurrent()
        active.value = false
        runCurrent()
        active.value = true
        runCurrent()
        assertEquals(listOf("session", "metrics"), started)
    }
}
