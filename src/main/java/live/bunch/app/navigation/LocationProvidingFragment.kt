package live.bunch.app.navigation

import live.bunch.viewmodel.navigation.NavigationLocationProvider

/**
 * Location providing fragment, implemented by fragments that can provide a location for navigation
 */
interface LocationProvidingFragment {

    /**
     * Gives the location used for navigation from this fragment.
     */
    val location: NavigationLocationProvider.Location
}
