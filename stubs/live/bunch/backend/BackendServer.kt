// Stand-in for the app's backend: a plain gRPC server on this machine (127.0.0.1) serving the
// calls that live.bunch.network's *ApiImpl classes make on the live.bunch.app services,
// over the project's own method descriptors (the *Grpc classes) and messages. What the app sends
// is kept in memory (BackendState); each answer comes from the request and the earlier calls.
// start(port) / stop() for the start command and tests (port 0 takes any free port); main() runs
// it alone: `BackendServer [port]`, by default on the port the app's NetworkConfig names.
package live.bunch.backend

import com.google.protobuf.ByteString
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.MessageLite
import io.grpc.InsecureServerCredentials
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.Server
import io.grpc.ServerCall
import io.grpc.ServerServiceDefinition
import io.grpc.Status
import io.grpc.StatusException
import io.grpc.kotlin.CoroutineContextServerInterceptor
import io.grpc.kotlin.ServerCalls
import io.grpc.okhttp.OkHttpServerBuilder
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow

class BackendServer(val state: BackendState = BackendState()) {
    private var server: Server? = null

    /** The port the server listens on, once started. */
    val port: Int get() = server?.port ?: -1

    /** Starts listening on 127.0.0.1:[port] (0: any free port) and returns the port taken. */
    fun start(port: Int = 0): Int {
        val builder = OkHttpServerBuilder.forPort(InetSocketAddress("127.0.0.1", port), InsecureServerCredentials.create())
            // The app's channel pings every 20 seconds, also without calls.
            .permitKeepAliveTime(10, TimeUnit.SECONDS)
            .permitKeepAliveWithoutCalls(true)
            .maxInboundMessageSize(16 * 1024 * 1024)
            .intercept(CallerInterceptor())
        services(state).forEach { builder.addService(it) }
        server = builder.build().start()
        return this.port
    }

    fun stop() {
        server?.shutdownNow()?.awaitTermination(5, TimeUnit.SECONDS)
        server = null
    }

    /** Puts the bearer token of each call into its coroutine context, for [callerToken]. */
    private class CallerInterceptor : CoroutineContextServerInterceptor() {
        override fun coroutineContext(call: ServerCall<*, *>, headers: Metadata): CoroutineContext =
            headers.get(AUTHORIZATION)?.removePrefix("Bearer ")?.let(::Caller) ?: EmptyCoroutineContext
    }

    class Caller(val token: String) : AbstractCoroutineContextElement(Caller) {
        companion object Key : CoroutineContext.Key<Caller>
    }

    companion object {
        private val AUTHORIZATION = Metadata.Key.of("Authorization", Metadata.ASCII_STRING_MARSHALLER)

        /** The port the app's NetworkConfig points at (core/di/ConfigModule.kt, BACKEND_PORT). */
        const val APP_PORT = 50051

        @JvmStatic
        fun main(args: Array<String>) {
            val backend = BackendServer()
            val port = backend.start(args.firstOrNull()?.toInt() ?: APP_PORT)
            println("backend stand-in listening on 127.0.0.1:$port")
            Runtime.getRuntime().addShutdownHook(Thread { backend.stop() })
            backend.server?.awaitTermination()
        }
    }
}

/** The token the call was made with, or null for the unauthenticated calls. */
suspend fun callerToken(): String? = currentCoroutineContext()[BackendServer.Caller]?.token

fun unauthenticated(): Nothing = throw StatusException(Status.UNAUTHENTICATED.withDescription("unknown access token"))

/** Collects the method definitions of one service, named by its descriptors. */
class ServiceBuilder(private val serviceName: String) {
    private val definitions = mutableListOf<io.grpc.ServerMethodDefinition<*, *>>()

    fun <Q, R> unary(method: MethodDescriptor<Q, R>, handler: suspend (Q) -> R) {
        definitions += ServerCalls.unaryServerMethodDefinition(EmptyCoroutineContext, method, handler)
    }

    fun <Q, R> serverStream(method: MethodDescriptor<Q, R>, handler: (Q) -> Flow<R>) {
        definitions += ServerCalls.serverStreamingServerMethodDefinition(EmptyCoroutineContext, method, handler)
    }

    fun <Q, R> clientStream(method: MethodDescriptor<Q, R>, handler: suspend (Flow<Q>) -> R) {
        definitions += ServerCalls.clientStreamingServerMethodDefinition(EmptyCoroutineContext, method, handler)
    }

    fun <Q, R> bidiStream(method: MethodDescriptor<Q, R>, handler: (Flow<Q>) -> Flow<R>) {
        definitions += ServerCalls.bidiStreamingServerMethodDefinition(EmptyCoroutineContext, method, handler)
    }

    fun build(): ServerServiceDefinition =
        ServerServiceDefinition.builder(serviceName).apply { definitions.forEach { addMethod(it) } }.build()
}

fun service(anyMethod: MethodDescriptor<*, *>, block: ServiceBuilder.() -> Unit): ServerServiceDefinition =
    ServiceBuilder(anyMethod.serviceName!!).apply(block).build()

/**
 * Writes a message field by field (numbers from its *_FIELD_NUMBER constants) and parses it as
 * [T]: many of the app's messages are read-only on the client side and have no setters.
 */
class Fields {
    private val bytes = ByteString.newOutput()
    private val out = CodedOutputStream.newInstance(bytes)

    fun int(number: Int, value: Int) { if (value != 0) out.writeInt32(number, value) }
    fun long(number: Int, value: Long) { if (value != 0L) out.writeInt64(number, value) }
    fun bool(number: Int, value: Boolean) { if (value) out.writeBool(number, true) }
    fun str(number: Int, value: String?) { if (!value.isNullOrEmpty()) out.writeString(number, value) }
    fun bytes(number: Int, value: ByteString?) { if (value != null && !value.isEmpty) out.writeBytes(number, value) }
    fun msg(number: Int, value: MessageLite?) { if (value != null) out.writeMessage(number, value) }
    fun msgs(number: Int, values: Iterable<MessageLite>) { values.forEach { out.writeMessage(number, it) } }
    fun raw(value: ByteString) { out.writeRawBytes(value) }
    fun enums(number: Int, values: Iterable<Int>) { values.forEach { out.writeEnum(number, it) } }

    fun written(): ByteString { out.flush(); return bytes.toByteString() }
}

@Suppress("UNCHECKED_CAST")
fun <T : MessageLite> T.with(block: Fields.() -> Unit): T =
    parserForType.parseFrom(Fields().apply(block).written()) as T
