// Stand-in for ReadMoreTextView (com.webtoonscorp.android.readmore), which the registry does not
// serve: the app only uses it as a TextView, so it is a plain AppCompatTextView.
package com.webtoonscorp.android.readmore

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class ReadMoreTextView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr)
