/*
 * Forwards chat SDK log calls to the Kermit logger at the matching level, converting each tag with
 * toString and passing the message lazily.
 */
package live.bunch.chat

import co.touchlab.kermit.Logger

import io.getstream.chat.android.client.logger.ChatLoggerHandler

class ChatLoggerHandlerImpl : ChatLoggerHandler {

    override fun logD(tag: Any, message: String) {
        Logger.d(tag.toString()) { message }
    }

    override fun logI(tag: Any, message: String) {
        Logger.i(tag.toString()) { message }
    }

    override fun logW(tag: Any, message: String) {
        Logger.w(tag.toString()) { message }
    }

    /**
     * This overload also hands the throwable to Kermit so its stack trace is logged with the
     * message.
     */
    override fun logE(tag: Any, message: String, throwable: Throwable) {
        Logger.e(tag.toString(), throwable) { message }
    }

    override fun logE(tag: Any, message: String) {
        Logger.e(tag.toString()) { message }
    }

}
