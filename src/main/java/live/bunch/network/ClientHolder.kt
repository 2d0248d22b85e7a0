/*
 * Builds four lazily created gRPC coroutine stubs from one factory. Each stub has interceptors
 * that add device type and version headers to every call, and the two authenticated stubs also add
 * a bearer token. Two of the stubs also log method names and request and response bodies on one
 * line each. The header helpers are shared by both header interceptors and run inside each call's
 * start, before the call is passed on. Callers pick a stub through the four accessor methods at
 * the bottom.
 */
package live.bunch.network

import co.touchlab.kermit.Logger
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.ClientCall
import io.grpc.ClientInterceptor
import io.grpc.ForwardingClientCall
import io.grpc.MethodDescriptor
import io.grpc.Metadata
import io.grpc.Status
import io.grpc.kotlin.AbstractCoroutineStub
import live.bunch.core.AppInfo
import live.bunch.model.AccessToken
import live.bunch.network.errors.GrpcError

class ClientHolder<T : AbstractCoroutineStub<T>>(
    client: (() -> T),
    private val authenticationProvider: AuthenticationProvider,
    private val quantumAppIdProvider: QuantumAppIdProvider,
    private val appInfo: AppInfo
) {

    /**
     * Tag used by every log line the logging interceptor writes.
     */
    val logger: Logger = Logger.withTag("gRPC")

    /**
     * The factory runs on first access only. The Kotlin default lazy mode is synchronized, so
     * threads racing on first use still get one instance. With stub interceptors, the last one
     * listed wraps the others, so logging sees each call before the token is added.
     */
    private val authenticatedClient: T by lazy {
        client.invoke()
            .withInterceptors(ClientInterceptorAuthenticated(), LoggingInterceptor())
    }

    private val unauthenticatedClient: T by lazy {
        client.invoke()
            .withInterceptors(ClientInterceptorUnauthenticated(), LoggingInterceptor())
    }

    /**
     * Each of the four stubs calls the factory separately, so the variants never share a stub
     * instance.
     */
    private val authenticatedClientWithoutLogging: T by lazy {
        client.invoke()
            .withInterceptors(ClientInterceptorAuthenticated())
    }

    private val unauthenticatedClientWithoutLogging: T by lazy {
        client.invoke()
            .withInterceptors(ClientInterceptorUnauthenticated())
    }

    /**
     * The safe call means a null headers object gets nothing added. The value is the constant
     * string shown.
     */
    private fun addDeviceTypeHeader(headers: Metadata?) {
        headers?.put(
            Metadata.Key.of("Device-Type", Metadata.ASCII_STRING_MARSHALLER), "1"
        )
    }

    /**
     * The quantum app id is read from its provider each time this runs. The header is left out
     * whenever the provider returns null.
     */
    private fun addVersionHeaders(headers: Metadata?) {
        headers?.put(
            Metadata.Key.of("app-version", Metadata.ASCII_STRING_MARSHALLER),
            appInfo.appVersionName
        )

        headers?.put(
            Metadata.Key.of("bunchverse-version", Metadata.ASCII_STRING_MARSHALLER),
            appInfo.bunchverseVersion
        )

        headers?.put(
            Metadata.Key.of("client-app-version", Metadata.ASCII_STRING_MARSHALLER),
            appInfo.clientAppVersion
        )

        quantumAppIdProvider.quantumAppId?.let {
            headers?.put(
                Metadata.Key.of("quantum-app-id", Metadata.ASCII_STRING_MARSHALLER),
                it
            )
        }
    }

    /**
     * Inner class, so it can reach the holder's authentication provider and header helpers.
     */
    inner class ClientInterceptorAuthenticated : ClientInterceptor {
        override fun <ReqT : Any?, RespT : Any?> interceptCall(
            method: MethodDescriptor<ReqT, RespT>?, callOptions: CallOptions?, next: Channel?
        ): ClientCall<ReqT, RespT> {
            return object :
                ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT>(
                    next!!.newCall(
                        method, callOptions
                    )
                ) {
                override fun start(
                    responseListener: ClientCall.Listener<RespT>?, headers: Metadata?
                ) {
                    // The token is fetched on every call start, not cached. If there is none, the
                    // GrpcError is thrown from start, so the call is never forwarded and nothing
                    // reaches the server.
                    val accessToken: AccessToken = authenticationProvider.getAccessToken()
                        ?: throw GrpcError(
                            GrpcError.Status.UNAUTHENTICATED,
                            message = "Auth interceptor did not find access token, failing request early"
                        )
                    headers?.put(
                        Metadata.Key.of(
                            "Authorization", Metadata.ASCII_STRING_MARSHALLER
                        ), "Bearer ${accessToken.rawValue}"
                    )
                    addDeviceTypeHeader(headers)
                    addVersionHeaders(headers)
                    // Forwarding must come last, because headers put after the call has started
                    // would not be sent.
                    super.start(responseListener, headers)
                }
            }
        }
    }

    /**
     * Same headers as the authenticated interceptor, minus Authorization.
     */
    inner class ClientInterceptorUnauthenticated : ClientInterceptor {
        override fun <ReqT : Any?, RespT : Any?> interceptCall(
            method: MethodDescriptor<ReqT, RespT>?, callOptions: CallOptions?, next: Channel?
        ): ClientCall<ReqT, RespT> {
            return object :
                ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT>(
                    next!!.newCall(
                        method, callOptions
                    )
                ) {
                override fun start(
                    responseListener: ClientCall.Listener<RespT>?, headers: Metadata?
                ) {
                    addDeviceTypeHeader(headers)
                    addVersionHeaders(headers)
                    super.start(responseListener, headers)
                }
            }
        }
    }

    inner class LoggingInterceptor : ClientInterceptor {
        override fun <ReqT : Any?, RespT : Any?> interceptCall(
            method: MethodDescriptor<ReqT, RespT>?, callOptions: CallOptions?, next: Channel?
        ): ClientCall<ReqT, RespT> {
            return object :
                ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT>(
                    next?.newCall(
                        method, callOptions
                    )
                ) {
                /**
                 * Logs each outgoing message before forwarding it. Newlines are stripped so a
                 * multi-line body stays on one log line.
                 */
                override fun sendMessage(message: ReqT) {
                    logger.i {
                        "request::" + method?.fullMethodName
                    }
                    logger.i {
                        "requestBody:: " + message.toString().replace("\n", "") + " "
                    }
                    super.sendMessage(message)
                }

                override fun start(
                    responseListener: ClientCall.Listener<RespT>?, headers: Metadata?
                ) {
                    // Swaps in a listener that logs each response and then hands every event to
                    // the caller's listener. The base listener methods it also calls do nothing.
                    super.start(object :
                        ClientCall.Listener<RespT>() {
                        override fun onMessage(message: RespT?) {
                            logger.i {
                                "response::" + method?.fullMethodName
                            }
                            logger.i {
                                "responseBody::" + message.toString().replace("\n", "")
                            }
                            responseListener?.onMessage(message)
                            super.onMessage(message)
                        }

                        // Forwarding close is what lets the caller learn the call's final status.
                        // Without it the caller would never see the call end.
                        override fun onClose(status: Status?, trailers: Metadata?) {
                            responseListener?.onClose(status, trailers)
                            super.onClose(status, trailers)
                        }

                        override fun onHeaders(headers: Metadata?) {
                            responseListener?.onHeaders(headers)
                            super.onHeaders(headers)
                        }

                        // Readiness is forwarded so the caller's flow control still works through
                        // the wrapper.
                        override fun onReady() {
                            responseListener?.onReady()
                            super.onReady()
                        }
                    }, headers)
                }
            }
        }
    }

    /**
     * Each accessor returns the same instance on every call, created the first time it is asked
     * for.
     */
    fun authenticated(): T {
        return authenticatedClient
    }

    fun unauthenticated(): T {
        return unauthenticatedClient
    }

    fun authenticatedWithoutLogging(): T {
        return authenticatedClientWithoutLogging
    }

    fun unauthenticatedWithoutLogging(): T {
        return unauthenticatedClientWithoutLogging
    }
}
