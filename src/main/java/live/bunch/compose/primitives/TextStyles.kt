/*
 * Defines shared Compose text styles, each fixing weight, size, line height and a colour from
 * Colors.
 */
package live.bunch.compose.primitives

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

class TextStyles {
    companion object {

        /**
         * Line height is 1.2 × 18sp, and weight 700 is bold.
         */
        val mainTitleTextStyle = TextStyle(
            fontWeight = FontWeight(700),
            fontSize = 18.sp,
            lineHeight = 21.6.sp,
            color = Colors.SmokeGrey
        )

        /**
         * Line height equals font size, so lines get no extra leading.
         */
        val bodyTextStyle = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight(600),
            letterSpacing = 0.24.sp,
            lineHeight = 12.sp,
            color = Colors.ThundercloudGrey
        )

        /**
         * Line height is 1.1 × 14sp.
         */
        val mainTextStyle = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight(700),
            lineHeight = 15.4.sp,
            color = Colors.SmokeGrey
        )
    }
}
