// Stand-in for the Stream Chat v5 UI components (io.getstream:stream-chat-android-ui-components),
// which the registry does not serve: small working views over the stand-in client, with only the
// members the app calls.
package io.getstream.chat.android.ui.message.input.attachment.selected.internal

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.getstream.chat.android.client.models.Attachment

/** A row of the input's chosen attachments, drawn by the app. */
abstract class BaseSelectedCustomAttachmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
  abstract fun bind(attachment: Attachment, onAttachmentCancelled: (Attachment) -> Unit)
}
