/*
 * Ties View properties to Flows by passing a property key and an apply lambda to bindProperty,
 * which runs the lambda with the view as receiver, so bare names such as visibility refer to the
 * view. A later binding under the same key on the same view replaces the earlier one. The four
 * visibility helpers all use "visible" and the three colour helpers all use "backgroundTint", so
 * on one view only the last of each group stays in effect.
 */
package live.bunch.app.bindings

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * True shows the view and false sets GONE, which removes it from layout, unlike bindInvisible.
 */
infix fun View.bindVisible(visible: Flow<Boolean>) {
    bindProperty(
        view = this,
        propertyKey = "visible",
        valueFlow = visible,
    ) { isVisible ->
        visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}

/**
 * distinctUntilChanged keeps a repeated value from restarting the fade.
 */
fun View.bindVisibleWithFade(animationDurationMilliseconds: Long, visible: Flow<Boolean>) {
    bindProperty(
        view = this,
        propertyKey = "visible",
        valueFlow = visible.distinctUntilChanged(),
    ) { isVisible ->
        clearAnimation()
        // A fade-in must make the view visible before alpha animates, or nothing would be seen; a
        // fade-out leaves it visible until the end action hides it.
        if (isVisible) {
            visibility = View.VISIBLE
        }
        // clearAnimation above stops any running fade first; the end action then sets the final
        // visibility once alpha reaches its target.
        animate()
            .alpha(if (isVisible) 1f else 0f)
            .setDuration(animationDurationMilliseconds)
            .withEndAction { visibility = if (isVisible) View.VISIBLE else View.GONE }
            .start()
    }
}

/**
 * Mirrors bindVisibleWithFade, but a faded-out view ends INVISIBLE, so it keeps its layout space.
 */
fun View.bindInvisibleWithFade(animationDurationMilliseconds: Long, invisible: Flow<Boolean>) {
    bindProperty(
        view = this,
        propertyKey = "visible",
        valueFlow = invisible.distinctUntilChanged(),
    ) { isInvisible ->
        clearAnimation()

        if (!isInvisible) {
            visibility = View.VISIBLE
        }

        animate()
            .alpha(if (isInvisible) 0f else 1f)
            .setDuration(animationDurationMilliseconds)
            .withEndAction {
                visibility = if (isInvisible) View.INVISIBLE else View.VISIBLE
            }
            .start()
    }
}

fun View.bindInvisible(invisible: Flow<Boolean>) {
    bindProperty(
        view = this,
        propertyKey = "visible",
        valueFlow = invisible,
    ) { isInvisible ->
        visibility = if (isInvisible) View.INVISIBLE else View.VISIBLE
    }
}

infix fun View.bindEnabled(enabled: Flow<Boolean>) {
    bindProperty(
        view = this,
        propertyKey = "enabled",
        valueFlow = enabled,
    ) { isEnabled ->
        this.isEnabled = isEnabled
    }
}

fun View.bindSelected(selected: Flow<Boolean>) {
    bindProperty(
        view = this,
        propertyKey = "selected",
        valueFlow = selected,
    ) { isSelected ->
        this.isSelected = isSelected
    }
}

/**
 * The bottom padding follows each value, in pixels; the other three paddings stay as they are.
 */
fun View.bindPaddingBottom(padding: Flow<Int>) {
    bindProperty(
        view = this,
        propertyKey = "paddingBottom",
        valueFlow = padding,
    ) { bottom ->
        setPadding(paddingLeft, paddingTop, paddingRight, bottom)
    }
}

fun View.bindBackgroundResource(res: Flow<Int>) {
    bindProperty(
        view = this,
        propertyKey = "background",
        valueFlow = res,
    ) { resource ->
        setBackgroundResource(resource)
    }
}

/**
 * A null resource clears the tint; otherwise the colour resource is resolved against the view's
 * context.
 */
fun View.bindBackgroundTintResource(res: Flow<Int?>) {
    bindProperty(
        view = this,
        propertyKey = "backgroundTint",
        valueFlow = res,
    ) { resource ->
        backgroundTintList = if (resource != null) {
            ColorStateList.valueOf(ContextCompat.getColor(context, resource))
        } else {
            null
        }
    }
}

/**
 * Unlike bindBackgroundTintResource, a null value leaves the current tint untouched instead of
 * clearing it.
 */
fun View.bindBackgroundTintResourceHex(res: Flow<String?>) {
    bindProperty(
        view = this,
        propertyKey = "backgroundTint",
        valueFlow = res,
    ) { colorHex ->
        if (colorHex != null) {
            // Color.parseColor takes strings such as #RRGGBB or #AARRGGBB.
            backgroundTintList = ColorStateList.valueOf(Color.parseColor(colorHex))
        }
    }
}

/**
 * One factor drives both axes, so 1.2 enlarges width and height by 20% each.
 */
fun View.bindScale(scale: Flow<Float>) {
    bindProperty(
        view = this,
        propertyKey = "scale",
        valueFlow = scale,
    ) { value ->
        scaleX = value
        scaleY = value
    }
}

/**
 * Recolours the background drawable itself instead of setting a tint, and does nothing when the
 * background is not a GradientDrawable.
 */
fun View.bindGradientDrawableBackgroundTint(color: Flow<String>) {
    bindProperty(
        view = this,
        propertyKey = "backgroundTint",
        valueFlow = color,
    ) { colorHex ->
        val d = background
        if (d is GradientDrawable) {
            d.setColor(ColorStateList.valueOf(Color.parseColor(colorHex)))
        }
    }
}
