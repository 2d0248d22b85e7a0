/*
 * Koin module that builds the Stream chat client with an offline plugin and the app's log handler.
 * It also builds a chat controller that gets the client lazily, together with the shared
 * CoroutineScope.
 */
package live.bunch.core

import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.logger.ChatLogLevel
import io.getstream.chat.android.client.logger.ChatLoggerHandler
import io.getstream.chat.android.offline.model.message.attachments.UploadAttachmentsNetworkType
import io.getstream.chat.android.offline.plugin.configuration.Config
import io.getstream.chat.android.offline.plugin.factory.StreamOfflinePluginFactory
import kotlinx.coroutines.CoroutineScope
import live.bunch.chat.ChatController
import live.bunch.chat.ChatControllerImpl
import live.bunch.chat.ChatLoggerHandlerImpl
import live.bunch.model.chat.ChatConfig
import org.koin.core.module.Module
import org.koin.dsl.module

class PlatformChatModule {
    fun module(): Module = module {
        single<ChatLoggerHandler> { ChatLoggerHandlerImpl() }
        single<ChatClient> {
            val chatConfig = get<ChatConfig>()
            val ctx = get<OsContext>().context
            // Background sync and local persistence are on and user presence is off. Attachment
            // uploads are limited to the NOT_ROAMING network type.
            val offlinePluginFactory = StreamOfflinePluginFactory(
                config = Config(
                    backgroundSyncEnabled = true,
                    userPresence = false,
                    persistenceEnabled = true,
                    uploadAttachmentsNetworkType = UploadAttachmentsNetworkType.NOT_ROAMING,
                ),
                appContext = ctx,
            )
            // The builder uses the same ChatLoggerHandler singleton registered above and passes on
            // only WARN level and above.
            ChatClient.Builder(chatConfig.apiKey, ctx)
                .withPlugin(offlinePluginFactory)
                .logLevel(ChatLogLevel.WARN)
                .loggerHandler(get<ChatLoggerHandler>())
                .build()
        }
        single<ChatController> {
            // The client is wrapped in lazy, so building the controller does not build ChatClient;
            // it is resolved when the controller first reads it.
            ChatControllerImpl(
                chatClient = lazy { get<ChatClient>() },
                scope = get<CoroutineScope>(),
            )
        }
    }
}
