/*
 * Binds a RoundedTabBarItem's badge text and badge tint to flows, each under its own bindProperty
 * key.
 */
package live.bunch.app.bindings

import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.Flow
import live.bunch.palette.components.RoundedTabBarItem

infix fun RoundedTabBarItem.bindBadgeText(text: Flow<String?>) = bindProperty(
        "badgeText",
        text,
        applyProperty = { badgeText = it },
)

/**
 * The flow carries color resource ids, which are resolved to color ints against the item's context
 * before assignment.
 */
infix fun RoundedTabBarItem.bindBadgeTintColorResId(tint: Flow<Int>) = bindProperty(
        "badgeTint",
        tint,
        applyProperty = { colorResId: Int ->
            badgeTint = ContextCompat.getColor(
                    context,
                    colorResId,
            )
        },
)
