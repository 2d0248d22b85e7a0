/*
 * Connects flows of incoming bridge requests to actions and answers each request with a success or
 * failure result. `bindUnityAction` adapts a plain Unit-returning action and passes it to
 * `bindUnityGetter`. That function records a user action and then calls
 * `bindIncomingBridgeRequest`, which collects the flow inside a coroutine launched in the given
 * scope.
 */
package live.bunch.unity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import live.bunch.bunchverse.unity.BridgeRequestHandler
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.network.apiFailure
import live.bunch.network.apiSuccess

/**
 * Answers every request from [request] with the result of [actionInvocation],
 * or with a failure if the action throws.
 */
fun <DataType, ResultType> bindIncomingBridgeRequest(
    scope: CoroutineScope,
    request: Flow<BridgeRequestHandler<DataType, ResultType>>,
    actionInvocation: suspend (DataType) -> ResultType
) {
    // Collection runs in one coroutine, so requests are answered one at a time in arrival order,
    // and cancelling the scope stops all answers.
    scope.launch {
        request.collect { handler ->
            val result = try {
                actionInvocation(handler.data)
                    .apiSuccess()
            } catch (error: Throwable) {
                // Any exception thrown by the action, including one from the tracking call,
                // becomes a failure response and collection continues.
                error.apiFailure()
            }
            handler.sendResponseCallback(result)
        }
    }
}

fun <DataType, ResultType : Any?> ScreenMetadataAware.bindUnityGetter(
    scope: CoroutineScope,
    request: Flow<BridgeRequestHandler<DataType, ResultType>>,
    actionInvocation: suspend (DataType) -> ResultType,
    userActionTracker: UserActionTracker,
    controlName: String,
    verb: UserActionVerb
) {
    bindIncomingBridgeRequest(scope, request) {
        // The control name is prefixed with the screen name, so screen "Home" and control "play"
        // give "Home.play". It is recorded before the action runs, so it is logged even if the
        // action then throws.
        userActionTracker.userPerformedAction(
            metadata,
            "${metadata.screenName}.$controlName",
            verb
        )
        actionInvocation(it)
    }
}

fun <DataType> ScreenMetadataAware.bindUnityAction(
    scope: CoroutineScope,
    request: Flow<BridgeRequestHandler<DataType, Unit>>,
    actionInvocation: (DataType) -> Unit,
    userActionTracker: UserActionTracker,
    controlName: String,
    verb: UserActionVerb
) {
    // Wrapping the action in a lambda lets it fit the suspend parameter, and its Unit result is
    // sent back as the success value.
    bindUnityGetter(
        scope,
        request,
        { actionInvocation(it) },
        userActionTracker,
        controlName,
        verb
    )
}
