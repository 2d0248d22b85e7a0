/*
 * Gives coroutine callers a client for the safety service. Each method passes its request, the
 * stub's channel and call options, and the given headers to ClientCalls.unaryRpc. It then suspends
 * until the single response arrives, or throws if the call fails. A stub is never changed in
 * place; AbstractCoroutineStub makes option changes on a copy built through build.
 */
package live.bunch.app.safety.v1

import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls

object AppSafetyServiceGrpcKt {
  /**
   * Client stub for the app safety service whose calls are suspending functions.
   */
  public class AppSafetyServiceCoroutineStub @JvmOverloads constructor(
    channel: Channel,
    callOptions: CallOptions = CallOptions.DEFAULT
  ) : AbstractCoroutineStub<AppSafetyServiceCoroutineStub>(channel, callOptions) {
    /**
     * AbstractCoroutineStub calls this when an option such as a deadline changes, so it must
     * return this subclass over the same channel or the new stub would lose the typed calls.
     */
    override fun build(channel: Channel, callOptions: CallOptions): AppSafetyServiceCoroutineStub =
      AppSafetyServiceCoroutineStub(channel, callOptions)

    /**
     * Submit a report against an account.
     */
    public suspend fun reportAccount(request: live.bunch.app.safety.v1.ReportAccountRequest, headers: io.grpc.Metadata = io.grpc.Metadata()): live.bunch.app.safety.v1.ReportAccountResponse = io.grpc.kotlin.ClientCalls.unaryRpc(
      channel = channel,
      method = live.bunch.app.safety.v1.AppSafetyServiceGrpc.getReportAccountMethod(),
      request = request,
      callOptions = callOptions,
      headers = headers
    )

    /**
     * Acknowledge a terms-of-service warning on the account.
     */
    public suspend fun acknowledgeAccountTosWarning(request: live.bunch.app.safety.v1.AcknowledgeAccountTosWarningRequest, headers: io.grpc.Metadata = io.grpc.Metadata()): live.bunch.app.safety.v1.AcknowledgeAccountTosWarningResponse = io.grpc.kotlin.ClientCalls.unaryRpc(
      channel = channel,
      method = live.bunch.app.safety.v1.AppSafetyServiceGrpc.getAcknowledgeAccountTosWarningMethod(),
      request = request,
      callOptions = callOptions,
      headers = headers
    )

  }
}
