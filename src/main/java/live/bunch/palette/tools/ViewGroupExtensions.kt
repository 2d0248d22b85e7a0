/*
 * Counts a view group's children whose visibility is VISIBLE, skipping INVISIBLE and GONE ones.
 */
package live.bunch.palette.tools

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

val ViewGroup.visibleChildCount get() = children.sumOf { if (it.visibility == View.VISIBLE)  1 as Int else 0 }
