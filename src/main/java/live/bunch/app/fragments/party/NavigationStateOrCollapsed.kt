/*
 * Returns the given navigation bar state when the receiver is true, otherwise COLLAPSED.
 */
package live.bunch.app.fragments.party

import live.bunch.palette.components.NavigationBarLayout

internal infix fun Boolean.navigationStateOrCollapsed(state: NavigationBarLayout.State) =
    if (this) {
        state
    } else {
        NavigationBarLayout.State.COLLAPSED
    }
