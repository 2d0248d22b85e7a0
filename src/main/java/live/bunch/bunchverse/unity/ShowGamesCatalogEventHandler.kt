/*
 * Notifies the listener with Unit on each show-games-tab event; no data from the event is read.
 */
package live.bunch.bunchverse.unity

import live.bunch.bunchverse.v1.interactables.show_games_tab_event.ShowGamesTabEvent

internal class ShowGamesCatalogEventHandler(
    private val listener: (Unit) -> Unit
) : (ShowGamesTabEvent) -> Unit {

    override fun invoke(it: ShowGamesTabEvent) = listener(Unit)
}
