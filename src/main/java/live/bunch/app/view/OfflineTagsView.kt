package live.bunch.app.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.view.isVisible
import live.bunch.group.video.chat.party.games.R

/**
 * The tags of an offline friend's row: "unread" while messages wait, "new friend" while the
 * friendship is recent; gone when neither applies.
 */
class OfflineTagsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    fun bind(isRecent: Boolean, unreadMessagesCount: Int) {
        val tags = listOfNotNull(
            if (unreadMessagesCount > 0) context.getString(R.string.unread) else null,
            if (isRecent) context.getString(R.string.new_friend) else null
        )
        text = tags.joinToString(" • ")
        isVisible = tags.isNotEmpty()
    }
}
