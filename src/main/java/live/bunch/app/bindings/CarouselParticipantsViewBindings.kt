/*
 * Fills a carousel's participant text views from flows. A party list shows the first name plus an
 * "others" count, while a single friend shows only their name.
 */
package live.bunch.app.bindings

import android.view.View
import kotlinx.coroutines.flow.Flow
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.ViewCarouselParticipantsBinding

fun ViewCarouselParticipantsBinding.bindPartyDisplayNames(flow: Flow<List<String>?>) {
    root.bindProperty<View, List<String>?>("participants", flow) { names ->
        val displayNames = names.orEmpty()
        firstTextView.visibility = View.GONE
        secondTextView.visibility = View.GONE
        thirdTextView.visibility = View.GONE
        // An empty list leaves all three views hidden, and neither binding ever shows the third
        // view.
        if (displayNames.isNotEmpty()) {
            firstTextView.visibility = View.VISIBLE
            firstTextView.text = displayNames[0]
        }
        if (displayNames.size > 1) {
            secondTextView.visibility = View.VISIBLE
            // For example, three names format and_d_others with 2, a count that excludes the first
            // name.
            secondTextView.text = context.getString(R.string.and_d_others)
                .format(displayNames.size - 1)
        } else {
            secondTextView.visibility = View.GONE
            secondTextView.text = ""
        }
    }
}

fun ViewCarouselParticipantsBinding.bindFriendDisplayName(flow: Flow<String?>) {
    root.bindProperty<View, String?>("participants", flow) { displayName ->
        firstTextView.text = displayName
        firstTextView.visibility = View.VISIBLE
        secondTextView.visibility = View.GONE
        thirdTextView.visibility = View.GONE
    }
}
