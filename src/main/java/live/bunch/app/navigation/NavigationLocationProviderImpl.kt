/*
 * Tracks which screen the user is on by watching the fragments of the main activity's nav host,
 * and exposes whether a given location is current as a flow. Each time an activity arrives, the
 * location resets to null and every newly attached fragment gets a lifecycle observer. A
 * fragment's start or stop re-reads its fragment stack to update the location.
 */
package live.bunch.app.navigation

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import live.bunch.app.MainActivity
import live.bunch.core.ActivityProvider
import live.bunch.viewmodel.navigation.NavigationLocationProvider

class NavigationLocationProviderImpl(activityProvider: ActivityProvider): NavigationLocationProvider {
    private val currentLocation = MutableStateFlow<NavigationLocationProvider.Location?>(null)

    private val fragmentLifecycleObserver = LifecycleEventObserver { source, event ->
        when (event) {
            Lifecycle.Event.ON_START, Lifecycle.Event.ON_STOP -> onFragmentStackChanged(source as Fragment)
            else -> {}
        }
    }

    init {
        activityProvider.watchActivity {activity ->
            currentLocation.value = null

            // Track every fragment attached to the nav host so stack changes update the location
            (activity as? MainActivity)?.navHostFragment?.childFragmentManager?.addFragmentOnAttachListener { _, fragment ->
                fragment.lifecycle.addObserver(fragmentLifecycleObserver)
            }
        }
    }

    private fun onFragmentStackChanged(fragment: Fragment) {
        // The last fragment in the list counts as the top of the stack. A fragment that is not a
        // LocationProvidingFragment yields null.
        currentLocation.value = (fragment.parentFragmentManager.fragments.last() as? LocationProvidingFragment)
            ?.location
    }

    /**
     * The flow is false while the location is null.
     */
    override fun isUserInLocation(location: NavigationLocationProvider.Location): Flow<Boolean> =
        currentLocation.map { it == location }
}
