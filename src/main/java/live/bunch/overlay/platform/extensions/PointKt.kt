/*
 * Converts a Point to a Size and gives squared and true distance. From (0,0) to (3,4) they are 25
 * and 5.
 */
package live.bunch.overlay.platform.extensions

import android.graphics.Point
import android.util.Size
import kotlin.math.sqrt

fun Point.toSize() = Size(x, y)

fun Point.distancePow(b: Point): Double =
    ((x - b.x) * (x - b.x) + (y - b.y) * (y - b.y)).toDouble()

fun Point.distance(b: Point): Double =
    sqrt(((x - b.x) * (x - b.x) + (y - b.y) * (y - b.y)).toDouble())
