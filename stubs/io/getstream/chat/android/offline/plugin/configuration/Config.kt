// Stand-in for the Stream Chat v5 offline plugin (io.getstream:stream-chat-android-offline), which
// the registry does not serve: with only the members the app calls. The stand-in client keeps
// everything in memory already, so the plugin only carries its settings.
package io.getstream.chat.android.offline.plugin.configuration

import io.getstream.chat.android.offline.model.message.attachments.UploadAttachmentsNetworkType

data class Config(
  val backgroundSyncEnabled: Boolean = true,
  val userPresence: Boolean = true,
  val persistenceEnabled: Boolean = true,
  val uploadAttachmentsNetworkType: UploadAttachmentsNetworkType = UploadAttachmentsNetworkType.CONNECTED,
)
