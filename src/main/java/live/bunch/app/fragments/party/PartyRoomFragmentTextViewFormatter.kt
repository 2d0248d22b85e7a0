/*
 * Builds a participant's display label: the "you" text for the current user, the name with a guest
 * tag drawn in grey for guests, and otherwise the bare name.
 */
package live.bunch.app.fragments.party

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import live.bunch.group.video.chat.party.games.R

class PartyRoomFragmentTextViewFormatter(
    private val context: Context
) {
    internal fun format(name: String?, isYou: Boolean, isGuest: Boolean): CharSequence? {
        // isYou is checked first, so a guest who is also you gets the plain "you" text; with
        // neither flag the name comes back as is, and a null name gives null.
        return if (isYou)
            context.getString(R.string.common_you)
        else if (isGuest)
            SpannableString(
                context.getString(
                    R.string.x_parenthesis_guest,
                    name
                )
            ).apply {
                // The span runs from 0 to length, so both the name and the guest tag take the grey
                // color.
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.thundercloud_grey
                        )
                    ), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        else name
    }
}
