/*
 * Passes FlatBuffer message envelopes between the Android side and a Unity plugin. Outgoing
 * requests and responses are wrapped in an envelope and kept in a pending list. setCallback
 * supplies the plugin callback and marks the bridge ready, and only then is the list handed to the
 * plugin on the executor, in queue order. Incoming bytes from unitySendEventMessageBytes are
 * parsed on the executor and routed by message type. Responses go to the one-shot listener stored
 * under their request id, requests go to the servicer for their payload type, and events go to
 * every listener for that payload type. setupInstance creates the one instance and getInstance
 * returns it.
 */
package live.bunch.bunchverse.unity

import androidx.annotation.Keep
import com.google.flatbuffers.FlatBufferBuilder
import java.nio.ByteBuffer
import java.util.Collections
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import live.bunch.bunchverse.flatbuffers.newOffset
import live.bunch.bunchverse.v1.MessageEnvelope
import live.bunch.bunchverse.v1.common.Id
import live.bunch.metrics.StartupPerformanceTracker

class AndroidUnityCommunicator(
    private val executor: ExecutorService,
    private val startupPerformanceTracker: StartupPerformanceTracker,
) : UnityCommunicator {
    /**
     * Until start sets this, processMessages leaves every queued message in pendingMessages.
     */
    private var isCommunicatorReady: Boolean = false
    private lateinit var unityPluginCallback: UnityPluginCallback

    private var pendingMessages: MutableList<ByteArray> = mutableListOf()
    /**
     * Keyed by the random id made in queueRequest. The entry is removed when its response arrives,
     * so each listener is called at most once.
     */
    private var listeners: MutableMap<UUID, UnityCommunicatorListener> = Collections.synchronizedMap(mutableMapOf())
    /**
     * Holds one servicer per payload type, and setting a type again replaces the earlier one.
     */
    private var requestServicers: MutableMap<UByte, UnityRequestServicer> = Collections.synchronizedMap(mutableMapOf())
    /**
     * Copy-on-write, so a handle's remove can run while an event dispatch is iterating.
     */
    private var eventListeners: MutableList<EventListenerHandleImpl> = CopyOnWriteArrayList()

    private fun queueMessage(messageData: ByteArray) {
        addPendingMessage(messageData)
        processMessages()
    }

    // Message types: 0 = request, 1 = response, 2 = event
    override fun queueRequest(
        builder: FlatBufferBuilder,
        payloadType: UByte,
        payloadOffset: Int,
        listener: UnityCommunicatorListener,
    ) {
        // This id is written into the envelope as associatedRequestId and also keys the listener,
        // so the matching type 1 reply can find it.
        val messageId: UUID = UUID.randomUUID()
        val requestGuid = Id.newOffset(builder, messageId)
        // The id table is built before the envelope starts because FlatBuffers cannot build one
        // table while another is open. payloadOffset must already be in this builder.
        MessageEnvelope.startMessageEnvelope(builder)
        MessageEnvelope.addAssociatedRequestId(builder, requestGuid)
        MessageEnvelope.addPayloadType(builder, payloadType)
        MessageEnvelope.addPayload(builder, payloadOffset)
        MessageEnvelope.addMessageType(builder, 0)
        builder.finish(MessageEnvelope.endMessageEnvelope(builder))
        // The listener is stored before the message is queued, so it is in place before the
        // request can reach the plugin.
        listeners[messageId] = listener
        queueMessage(builder.sizedByteArray())
    }

    override fun queueResponse(
        builder: FlatBufferBuilder,
        payloadType: UByte,
        payloadOffset: Int,
        requestId: UUID,
    ) {
        // The caller's requestId is sent back, so the other side can match this response to its
        // request.
        val requestGuid = Id.newOffset(builder, requestId)
        MessageEnvelope.startMessageEnvelope(builder)
        MessageEnvelope.addAssociatedRequestId(builder, requestGuid)
        MessageEnvelope.addPayloadType(builder, payloadType)
        MessageEnvelope.addPayload(builder, payloadOffset)
        MessageEnvelope.addMessageType(builder, 1)
        builder.finish(MessageEnvelope.endMessageEnvelope(builder))
        queueMessage(builder.sizedByteArray())
    }

    @Synchronized
    private fun addPendingMessage(data: ByteArray) {
        pendingMessages.add(data)
    }

    @Synchronized
    private fun processMessages() {
        // The snapshot is taken under the lock. The list is cleared only when the batch is sent,
        // so messages queued before start stay pending.
        val pending = pendingMessages.toList()
        if (isCommunicatorReady && pending.isNotEmpty()) {
            pendingMessages.clear()
            // A single task delivers the whole batch in list order.
            executor.submit {
                pending.forEach {
                    unityPluginCallback.receiveFlatBufferWrapperObject(WrappedFlatBuffer(it))
                }
            }
        }
    }

    fun start() {
        // Flushes anything that was queued before the plugin callback existed.
        isCommunicatorReady = true
        processMessages()
    }

    override fun setRequestServicer(
        servicer: UnityRequestServicer,
        payloadType: UByte,
    ) {
        requestServicers[payloadType] = servicer
    }

    override fun removeRequestServicer(payloadType: UByte) {
        requestServicers.remove(payloadType)
    }

    override fun addEventListener(
        listener: UnityEventListener,
        payloadType: UByte,
    ): EventListenerHandle {
        val handle = EventListenerHandleImpl(payloadType, listener)
        eventListeners.add(handle)
        return handle
    }

    @Suppress("unused")
    @Keep
    fun setCallback(callback: UnityPluginCallback) {
        unityPluginCallback = callback
        startupPerformanceTracker.onUnityBridgeReady()
        start()
    }

    @Suppress("unused")
    @Keep
    fun unitySendEventMessageBytes(rawBytes: ByteArray) {
        val task = Runnable {
            val bb = ByteBuffer.wrap(rawBytes)
            val message = MessageEnvelope.getRootAsMessageEnvelope(bb)

            // Any other message type value is ignored.
            when (message.messageType) {
                1.toByte() -> {
                    // A missing id yields null, and remove(null) finds no listener, so the
                    // response is dropped.
                    val id = message.associatedRequestId?.uuidString?.let { UUID.fromString(it) }
                    listeners.remove(id)?.receivedMessageData(message)
                }
                0.toByte() -> {
                    // A request with no servicer for its payload type is dropped.
                    requestServicers[message.payloadType]?.receivedMessageData(message)
                }
                2.toByte() -> {
                    eventListeners.filter {
                        it.payloadType == message.payloadType
                    }.forEach {
                        it.listener.receivedMessageData(message)
                    }
                }
            }
        }
        executor.execute(task)
    }

    private inner class EventListenerHandleImpl(
        val payloadType: UByte,
        val listener: UnityEventListener,
    ): EventListenerHandle {
        /**
         * Removal is by identity, because this class does not override equals.
         */
        override fun remove() {
            eventListeners.remove(this)
        }
    }

    companion object {
        private var INSTANCE: UnityCommunicator? = null

        fun setupInstance(startupPerformanceTracker: StartupPerformanceTracker): UnityCommunicator {
            // A second call throws rather than replacing the instance.
            if (INSTANCE != null) {
                throw IllegalStateException("AndroidUnityCommunicator.setupInstance() should only be called once")
            }

            // With one thread, outgoing batches and incoming dispatches run one at a time, in
            // submission order.
            val serviceExecutor = Executors.newSingleThreadExecutor()
            INSTANCE = AndroidUnityCommunicator(serviceExecutor, startupPerformanceTracker)
            return INSTANCE!!
        }

        /**
         * Throws until setupInstance has run.
         */
        @JvmStatic
        @Keep
        fun getInstance(): UnityCommunicator = INSTANCE
            ?: throw IllegalStateException("UnityCommunicator instance not created yet")
    }
}
