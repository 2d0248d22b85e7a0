/*
 * Reads navigation data from fragment arguments and reports when a screen has finished its first
 * layout. The navigator and the performance tracker come from the core Koin container.
 */
package live.bunch.app.fragments.standard

import android.view.View
import androidx.fragment.app.Fragment
import live.bunch.app.navigation.AndroidComponentNavigator
import live.bunch.core.core
import live.bunch.metrics.NavigationId
import live.bunch.metrics.NavigationPerformanceTracker
import live.bunch.metrics.ScreenMetadata
import org.koin.core.component.get

fun Fragment.navigator(): AndroidComponentNavigator = core().get()

/**
 * Bundle.getInt returns 0 for a missing key, so 0 counts as "no token". Null arguments also give
 * null.
 */
fun Fragment.navigationToken(): Int? =
    arguments?.getInt("RESULT_TOKEN")?.takeIf { it != 0 }

/**
 * Throws if the fragment has no arguments. A missing key reads as 0, which passes the check and
 * becomes NavigationId(0). Only negative values give null.
 */
fun Fragment.navigationId(): NavigationId? =
    requireArguments().getInt("NAVIGATION_ID")
        .takeIf { it >= 0 }
        .let { it?.let(::NavigationId) }

fun Fragment.waitForInitialization(metadata: ScreenMetadata) {
    // If the view is null, nothing is registered and no initialization is reported.
    view?.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // The listener removes itself on its first layout change, so each call reports at most
            // once.
            view.removeOnLayoutChangeListener(this)
            this@waitForInitialization.navigationId()?.let { core().get<NavigationPerformanceTracker>().onScreenInitialized(metadata, it) }
        }
    })
}
