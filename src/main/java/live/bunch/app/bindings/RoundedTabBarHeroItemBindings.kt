/*
 * Forwards each icon type the flow emits to setIconType through bindProperty, under the "iconType"
 * key.
 */
package live.bunch.app.bindings

import kotlinx.coroutines.flow.Flow
import live.bunch.palette.components.RoundedTabBarHeroItem

fun RoundedTabBarHeroItem.bindIconType(iconType: Flow<RoundedTabBarHeroItem.IconType?>) {
    bindProperty<RoundedTabBarHeroItem, RoundedTabBarHeroItem.IconType?>("iconType", iconType) { type ->
        setIconType(type)
    }
}
