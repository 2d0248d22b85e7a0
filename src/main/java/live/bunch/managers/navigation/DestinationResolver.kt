/*
 * Contract for navigating to a resolved final destination, which may be null.
 */
package live.bunch.managers.navigation

import live.bunch.managers.deep_links.FinalDestination

interface DestinationResolver {

    fun proceedToFinalDestination(finalDestination: FinalDestination?)
}
