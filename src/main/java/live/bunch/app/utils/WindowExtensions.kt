/*
 * Computes the size of a window's content view minus the system bar and display cutout insets; it
 * uses measured sizes, so it is only meaningful after a measure pass.
 */
package live.bunch.app.utils

import android.util.Size
import android.view.View
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

val Window.contentSize: Size
    get() {
        val content = requireViewById<View>(android.R.id.content)
        // With no root insets, as before attachment, nothing is subtracted.
        val windowInsets = ViewCompat.getRootWindowInsets(content)?.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
        return Size(
            content.measuredWidth - (windowInsets?.left ?: 0) - (windowInsets?.right ?: 0),
            content.measuredHeight - (windowInsets?.top ?: 0) - (windowInsets?.bottom ?: 0)
        )
    }
