/*
 * Logs traffic across the native–Unity bridge by intercepting each middleware call and choosing a
 * path from the call's attributes. The no-logging attribute bypasses all logging. Native-to-Unity
 * events are logged and passed on directly. For Unity-to-native event listeners and request
 * handlers, the handler stored under the first key of the parameter map is swapped for a proxy
 * that logs each event, or each request and its timed response, before delegating. Suspending
 * calls must be native-to-Unity API calls and are logged with their elapsed time; any other
 * attribute mix throws.
 */
package live.bunch.bunchverse.unity

import co.touchlab.kermit.Logger
import kotlin.time.ExperimentalTime
import kotlin.time.TimeSource
import live.bunch.middleware.ApiMiddleware
import live.bunch.network.ApiResult

class BridgeLoggingMiddleware : ApiMiddleware {

    /**
     * Attribute strings that callers put in meta.attributes; both methods read them to pick a
     * logging path.
     */
    companion object {
        const val ATTRIBUTE_API_CALL_NATIVE_TO_UNITY = "api-native-to-unity"
        const val ATTRIBUTE_API_CALL_UNITY_TO_NATIVE = "api-unity-to-native"
        const val ATTRIBUTE_EVENT_NATIVE_TO_UNITY = "event-native-to-unity"
        const val ATTRIBUTE_EVENT_UNITY_TO_NATIVE = "event-unity-to-native"

        /**
         * Checked before every other attribute, so it wins even when combined with one of them.
         */
        const val ATTRIBUTE_NO_LOGGING = "no-logging"
    }

    private val logger = Logger.withTag("BridgeLogging")

    @OptIn(ExperimentalTime::class)
    override fun <T> onPerformApiCall(meta: ApiMiddleware.Meta, makeApiCall: (ApiMiddleware.Meta) -> T): T {
        if (meta.attributes.contains(ATTRIBUTE_NO_LOGGING)) return makeApiCall(meta)

        // Branch order decides conflicts: event native-to-Unity, then event Unity-to-native, then
        // API Unity-to-native. A non-suspending call marked only API native-to-Unity falls to the
        // else branch and throws.
        return when {
            meta.attributes.contains(ATTRIBUTE_EVENT_NATIVE_TO_UNITY) -> {
                logger.i { "${meta.functionName} / event / ${meta.functionParameters}" }
                makeApiCall(meta)
            }
            meta.attributes.contains(ATTRIBUTE_EVENT_UNITY_TO_NATIVE) -> {
                logger.i { "${meta.functionName} / setEventListener" }

                // The first parameter is the listener; wrap it so each incoming event is logged
                val lambdaToLogParameterName = meta.functionParameters.keys.toList().first()
                // An empty parameter map makes first() throw NoSuchElementException before
                // makeApiCall runs.
                val lambdaToLogParameterValue = meta.functionParameters[lambdaToLogParameterName] as EventListener<Any>

                val proxyLambda = { event: Any ->
                    logger.i { "${meta.functionName} / event received from Unity / $event" }
                    lambdaToLogParameterValue.invoke(event)
                }
                // toMutableMap builds a new map, so the caller's meta keeps its original
                // parameters; the proxy replaces the value under the same key.
                val modifiedParameters = meta.functionParameters.toMutableMap()
                modifiedParameters[lambdaToLogParameterName] = proxyLambda

                val modifiedMeta = meta.copy(functionParameters = modifiedParameters)
                makeApiCall(modifiedMeta)
            }
            meta.attributes.contains(ATTRIBUTE_API_CALL_UNITY_TO_NATIVE) -> {
                logger.i { "${meta.functionName} / setRequestHandler" }

                // The first parameter is the request handler; wrap it so requests and timed responses are logged
                val lambdaToLogParameterName = meta.functionParameters.keys.toList().first()
                // A value that is not a function of this shape casts to null; the proxy then logs
                // the request but calls no handler and sends no response.
                val lambdaToLogParameterValue = meta.functionParameters[lambdaToLogParameterName] as? ((Any, (ApiResult<Any>) -> Unit) -> Unit)

                val proxyLambda = { request: Any, sendResponse: (ApiResult<Any>) -> Unit ->
                    logger.i { "${meta.functionName} / request from Unity / $request" }

                    val requestTime = TimeSource.Monotonic.markNow()
                    lambdaToLogParameterValue?.invoke(request) { response ->
                        logger.i { "${meta.functionName} / response from native / ${requestTime.elapsedNow()} / $response" }
                        // The response is forwarded unchanged, after it has been logged.
                        sendResponse(response)
                    }
                }
                val modifiedParameters = meta.functionParameters.toMutableMap()
                modifiedParameters[lambdaToLogParameterName] = proxyLambda

                val modifiedMeta = meta.copy(functionParameters = modifiedParameters)
                makeApiCall(modifiedMeta)
            }
            else -> throw Exception("Missing or incorrect middleware attributes")
        }
    }

    @OptIn(ExperimentalTime::class)
    override suspend fun <T> onPerformSuspendingApiCall(meta: ApiMiddleware.Meta, makeApiCall: suspend (ApiMiddleware.Meta) -> T): T {
        if (meta.attributes.contains(ATTRIBUTE_NO_LOGGING)) return makeApiCall(meta)

        if (!meta.attributes.contains(ATTRIBUTE_API_CALL_NATIVE_TO_UNITY)) throw Exception("suspending functions should always have the API_CALL_NATIVE_TO_UNITY attribute")

        logger.i { "${meta.functionName} / request / ${meta.functionParameters}" }
        val requestTime = TimeSource.Monotonic.markNow()
        // also returns the response unchanged; if makeApiCall throws, no response line is logged.
        return makeApiCall(meta).also { response ->
            logger.i { "${meta.functionName} / response (${requestTime.elapsedNow()}) / $response" }
        }
    }

}
