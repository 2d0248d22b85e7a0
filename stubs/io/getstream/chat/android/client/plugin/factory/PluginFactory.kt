// Stand-in for the Stream Chat v5 client (io.getstream:stream-chat-android-client), which the
// registry does not serve: a small working replacement with only the members the app calls, whose
// channels, members and messages are kept in memory (see ChatClient).
package io.getstream.chat.android.client.plugin.factory

/** Something that extends the client; the offline plugin is one. */
interface PluginFactory
