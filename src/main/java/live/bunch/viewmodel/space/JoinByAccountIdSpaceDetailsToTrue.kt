/*
 * A singleton predicate that returns true for any SpaceDetails, ignoring its input.
 */
package live.bunch.viewmodel.space

import live.bunch.model.space.SpaceDetails

internal object JoinByAccountIdSpaceDetailsToTrue : (SpaceDetails) -> Boolean by { true }
