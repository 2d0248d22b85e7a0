/*
 * Signals the listener with Unit whenever a show-explore-tab event arrives and ignores the event's
 * contents.
 */
package live.bunch.bunchverse.unity

import live.bunch.bunchverse.v1.interactables.show_explore_tab_event.ShowExploreTabEvent

internal class ShowExploreModalEventHandler(
    private val listener: (Unit) -> Unit
) : (ShowExploreTabEvent) -> Unit {
    override fun invoke(it: ShowExploreTabEvent) = listener(Unit)
}
