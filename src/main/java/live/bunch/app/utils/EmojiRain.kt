/*
 * Animates emoji text views that start at the bottom edge of a ViewGroup, rise past its top with
 * randomized size, tilt, speed and delay, and then remove themselves from the group.
 */
package live.bunch.app.utils

import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.TextView
import kotlin.random.Random

/**
 * The range is inclusive, so the default of 10 adds 11 views.
 */
fun ViewGroup.startEmojiRain(emoji: String, numEmojis: Int = 10) = (0..numEmojis).forEach {
    TextView(context).apply {
        text = emoji
        textSize = Random.nextInt(40, 60).toFloat()
        rotation = Random.nextInt(-20, 20).toFloat()
        elevation = Random.nextInt(0, 10).toFloat()
        y = this@startEmojiRain.height.toFloat()
        // The group must be wider than 100 pixels, since otherwise the random range is empty and
        // nextInt throws.
        x = Random.nextInt(0, this@startEmojiRain.width - 100).toFloat()
    }.also { emojiTextView ->
        addView(emojiTextView)
        emojiTextView.animate()
            .y(-100f)
            .setInterpolator(AccelerateInterpolator())
            .setDuration(Random.nextLong(10, 20) * 100)
            .setStartDelay(Random.nextLong(0, 20) * 100)
            .withEndAction { removeView(emojiTextView) }
            .start()
    }
}
