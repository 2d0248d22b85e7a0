/*
 * Holds shared Compose colour constants written as ARGB hex, with alpha in the top byte.
 */
package live.bunch.compose.primitives

import androidx.compose.ui.graphics.Color

class Colors {

    companion object {

        val SmokeGrey = Color(0xFFE7E9F4)
        val ThundercloudGrey = Color(0xFF8D90A0)
        val anchorGrey = Color(0xFF4D515F)
        val irisPurple = Color(0xFF9378FF)

        val eggplantPurple = Color(0xFF5A3BD6)
        val remingtonSteel = Color(0xFF30323A)
        val batmanBlack = Color(0xFF232327)

        /**
         * Alpha 0x33 is 51/255, which makes this black 20% opaque.
         */
        val translucentBlack20 = Color(0x33000000)
    }
}
