/*
 * Shows a selected chat image attachment as a preview with a loading spinner, plus a cancel button
 * that passes the attachment back through the supplied callback.
 */
package live.bunch.app.fragments.chat

import android.view.View

import io.getstream.chat.android.client.models.Attachment
import io.getstream.chat.android.ui.message.input.attachment.selected.internal.BaseSelectedCustomAttachmentViewHolder

import kotlinx.coroutines.flow.flowOf

import live.bunch.app.bindings.bindImageUrl
import live.bunch.model.URL
import live.bunch.unicorn.databinding.ChatAttachmentImageBinding

class AttachmentViewHolder(val binding: ChatAttachmentImageBinding): BaseSelectedCustomAttachmentViewHolder(binding.root) {

    override fun bind(attachment: Attachment, onAttachmentCancelled: (Attachment) -> Unit) {
        // An attachment with no image URL returns early, so the views and any earlier click
        // listener keep their previous state.
        val url = attachment.imageUrl ?: return
        val imageUrl = URL(url)

        binding.imageView.bindImageUrl(flowOf(imageUrl)) {
            binding.loadingSpinner.visibility = View.GONE
        }
        binding.cancelButton.setOnClickListener { onAttachmentCancelled(attachment) }
    }
}
