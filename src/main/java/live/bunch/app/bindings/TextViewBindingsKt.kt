/*
 * Binding extensions that feed flows of text, ellipsize mode, token shop header state, club icons
 * and text colors into TextView properties through bindProperty, each under a property key.
 * bindText and bindTokenShopHeader share the key "text". bindLinks works differently: it runs once
 * on the view's current text. It attaches clickable, underlined spans to the given substrings and
 * installs LinkMovementMethod so that taps reach them.
 */
@file:JvmName("TextViewBindingsKt")

package live.bunch.app.bindings

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import kotlinx.coroutines.flow.Flow

import live.bunch.group.video.chat.party.games.R
import live.bunch.model.clubs.ClubIcon
import live.bunch.viewmodel.shop.token_shop.TokenShopViewModel

public infix fun TextView.bindText(textFlow: Flow<CharSequence?>) {
    bindProperty("text", textFlow) { sequence -> text = sequence }
}

public infix fun TextView.bindEllipsize(ellipsizeFlow: Flow<TextUtils.TruncateAt>) {
    bindProperty("ellipsize", ellipsizeFlow) { ellipsize = it }
}

public fun TextView.bindLinks(vararg links: Pair<String, () -> Unit>) {
    val spannableString = SpannableString(text)
    // position holds the start of the previous match, and each link text is searched only after
    // it, so links must appear in argument order. For example, on "Privacy and Terms" with links
    // ("Terms", "Privacy"), Terms matches at 12 and Privacy is then searched from 13, is not found
    // and is skipped.
    var position = -1
    for (link in links) {
        val span = object : ClickableSpan() {
            override fun updateDrawState(textPaint: TextPaint) {
                textPaint.isUnderlineText = true
            }

            override fun onClick(view: View) {
                link.second()
                // Collapsing the selection to index 0 and invalidating redraws the text without
                // the selection LinkMovementMethod places on the tapped span.
                Selection.setSelection((view as TextView).text as Spannable, 0)
                view.invalidate()
            }
        }
        // If a link text is not found, indexOf returns -1 and the link is skipped.
        val found = text.toString().indexOf(link.first, position + 1)
        if (found < 0) continue
        position = found
        spannableString.setSpan(span, position, position + link.first.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    movementMethod = LinkMovementMethod.getInstance()
    // The SPANNABLE buffer type lets onClick cast the view's text to Spannable.
    setText(spannableString, TextView.BufferType.SPANNABLE)
}

public fun TextView.bindTokenShopHeader(flow: Flow<TokenShopViewModel.HeaderStyle>) {
    // Balance uses "%,d", so 12345 shows as "12,345" in an English locale, while minimumRequired
    // is inserted without grouping.
    bindProperty("text", flow) { header ->
        text = when (header) {
            is TokenShopViewModel.HeaderStyle.Balance -> context.getString(
                R.string.token_shop_header_subtitle,
                "%,d".format(header.currentBalance),
            )
            is TokenShopViewModel.HeaderStyle.InsufficientFunds -> context.getString(
                R.string.token_shop_header_subtitle_insufficient_funds,
                header.minimumRequired.toString(),
            )
        }
    }
}

public fun TextView.bindClubIcon(flow: Flow<ClubIcon?>) {
    bindProperty("clubIcon", flow) { icon ->
        text = icon?.emoji
        // The cast requires the background to be a GradientDrawable; a null icon clears the text
        // but keeps the previous fill color.
        val drawable = background as GradientDrawable
        icon?.let {
            // Color.parseColor reads rawValue as a color string such as "#RRGGBB".
            drawable.setColor(ColorStateList.valueOf(Color.parseColor(icon.color.rawValue)))
        }
        background = drawable
    }
}

/**
 * Takes color values (not resource ids), e.g. from ContextCompat.getColor.
 */
public fun TextView.bindTextColor(colorFlow: Flow<Int>) {
    bindProperty("textColor", colorFlow) { color -> setTextColor(color) }
}
