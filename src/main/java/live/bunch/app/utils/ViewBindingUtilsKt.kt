package live.bunch.app.utils

import androidx.viewbinding.ViewBinding

/**
 * Resolves through the root view's context and formats args into the resource string.
 */
fun ViewBinding.getString(resId: Int, vararg args: Any?): String =
    root.context.getString(resId, *args)
