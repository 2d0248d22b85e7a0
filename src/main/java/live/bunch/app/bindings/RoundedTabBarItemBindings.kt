package live.bunch.app.bindings

import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.Flow
import live.bunch.palette.components.RoundedTabBarItem

/**
 * Each emitted string replaces the badge text.
 */
fun RoundedTabBarItem.bindBadgeText(text: Flow<String>) = bindProperty(
        "badgeText",
        text,
        setter = { roundedTabBarItem, badgeText -> roundedTabBarItem.badgeText = badgeText },
)

/**
 * Takes a color resource id and resolves it through the view's context, not a color value.
 */
fun RoundedTabBarItem.bindBadgeTintColorResId(tint: Flow<Int>) = bindProperty(
        "badgeTint",
        tint,
        setter = { roundedTabBarItem: RoundedTabBarItem, colorResId: Int ->
            roundedTabBarItem.badgeTint = ContextCompat.getColor(
                    roundedTabBarItem.context,
                    colorResId,
            )
        },
)
