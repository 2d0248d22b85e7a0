/*
 * Binds the navigation bar's bottom and column layout states, each to its own flow, under a
 * separate bindProperty name.
 */
package live.bunch.app.bindings

import kotlinx.coroutines.flow.Flow
import live.bunch.palette.components.NavigationBarLayout

infix fun NavigationBarLayout.bindBottomState(state: Flow<NavigationBarLayout.State>) =
    bindProperty(this, "bottomState", state) { bottomState = it }

infix fun NavigationBarLayout.bindColumnsState(state: Flow<NavigationBarLayout.State>) =
    bindProperty(this, "columnsState", state) { columnsState = it }
