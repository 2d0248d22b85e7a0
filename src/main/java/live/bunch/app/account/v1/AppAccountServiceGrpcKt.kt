package live.bunch.app.account.v1

import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls.clientStreamingRpc
import io.grpc.kotlin.ClientCalls.unaryRpc
import kotlinx.coroutines.flow.Flow

/**
 * Coroutine client bindings for AppAccountService. Each method takes its method descriptor from
 * AppAccountServiceGrpc, so the wire names and marshallers are defined there and not here.
 */
object AppAccountServiceGrpcKt {
    /**
     * A stub for issuing AppAccountService RPCs as suspending coroutines.
     */
    class AppAccountServiceCoroutineStub @JvmOverloads constructor(
        channel: Channel,
        callOptions: CallOptions = CallOptions.DEFAULT,
    ) : AbstractCoroutineStub<AppAccountServiceCoroutineStub>(channel, callOptions) {
        /**
         * Called by the base stub's withXxx helpers (deadlines, interceptors and the like) to make
         * a copy with new options. It must return this same type, or the chained helpers stop
         * yielding an AppAccountServiceCoroutineStub.
         */
        override fun build(
            channel: Channel,
            callOptions: CallOptions,
        ): AppAccountServiceCoroutineStub = AppAccountServiceCoroutineStub(channel, callOptions)

        /**
         * Unary call: suspends until the single response arrives. A non-OK status is thrown as
         * StatusException, and cancelling the calling coroutine cancels the RPC. The default
         * headers argument is a new empty Metadata on each call, so calls never share header
         * state.
         */
        suspend fun login(request: LoginRequest, headers: Metadata = Metadata()): LoginResponse =
            unaryRpc(
                channel,
                AppAccountServiceGrpc.getLoginMethod(),
                request,
                callOptions,
                headers
            )

        /**
         * Same unary pattern as login. The channel and callOptions this stub was built with apply
         * to every call, so a deadline set on the stub bounds each call separately.
         */
        suspend fun refreshToken(request: RefreshTokenRequest, headers: Metadata = Metadata()): RefreshTokenResponse =
            unaryRpc(
                channel,
                AppAccountServiceGrpc.getRefreshTokenMethod(),
                request,
                callOptions,
                headers
            )

        suspend fun createAccountFrom3rdPartyToken(request: CreateAccountFrom3rdPartyTokenRequest, headers: Metadata = Metadata()): CreateAccountFrom3rdPartyTokenResponse =
            unaryRpc(
                channel,
                AppAccountServiceGrpc.getCreateAccountFrom3rdPartyTokenMethod(),
                request,
                callOptions,
                headers
            )

        suspend fun updateAccountSettings(request: UpdateAccountSettingsRequest, headers: Metadata = Metadata()): UpdateAccountSettingsResponse =
            unaryRpc(
                channel,
                AppAccountServiceGrpc.getUpdateAccountSettingsMethod(),
                request,
                callOptions,
                headers
            )

        /**
         * Per-call headers here are added on top of whatever interceptors on the channel attach.
         * Passing the same Metadata object to concurrent calls shares one mutable instance.
         */
        suspend fun updateFCMToken(request: UpdateFCMTokenRequest, headers: Metadata = Metadata()): UpdateFCMTokenResponse =
            unaryRpc(
                channel,
                AppAccountServiceGrpc.getUpdateFCMTokenMethod(),
                request,
                callOptions,
                headers
            )

        suspend fun deleteAccount(request: DeleteAccountRequest, headers: Metadata = Metadata()): DeleteAccountResponse =
            unaryRpc(
                channel,
                AppAccountServiceGrpc.getDeleteAccountMethod(),
                request,
                callOptions,
                headers
            )

        suspend fun logout(request: LogoutRequest, headers: Metadata = Metadata()): LogoutResponse =
            unaryRpc(
                channel,
                AppAccountServiceGrpc.getLogoutMethod(),
                request,
                callOptions,
                headers
            )

        suspend fun getChatToken(request: GetChatTokenRequest, headers: Metadata = Metadata()): GetChatTokenResponse =
            unaryRpc(
                channel,
                AppAccountServiceGrpc.getGetChatTokenMethod(),
                request,
                callOptions,
                headers
            )

        suspend fun setParentalControlsDetails(request: SetParentalControlsDetailsRequest, headers: Metadata = Metadata()): SetParentalControlsDetailsResponse =
            unaryRpc(
                channel,
                AppAccountServiceGrpc.getSetParentalControlsDetailsMethod(),
                request,
                callOptions,
                headers
            )

        suspend fun updateParentalControlsPin(request: UpdateParentalControlsPinRequest, headers: Metadata = Metadata()): UpdateParentalControlsPinResponse =
            unaryRpc(
                channel,
                AppAccountServiceGrpc.getUpdateParentalControlsPinMethod(),
                request,
                callOptions,
                headers
            )

        suspend fun checkParentalControlPin(request: CheckParentalControlPinRequest, headers: Metadata = Metadata()): CheckParentalControlPinResponse =
            unaryRpc(
                channel,
                AppAccountServiceGrpc.getCheckParentalControlPinMethod(),
                request,
                callOptions,
                headers
            )

        suspend fun getParentalControls(request: GetParentalControlsRequest, headers: Metadata = Metadata()): GetParentalControlsResponse =
            unaryRpc(
                channel,
                AppAccountServiceGrpc.getGetParentalControlsMethod(),
                request,
                callOptions,
                headers
            )

        suspend fun getContactInformationPresence(request: GetContactInformationPresenceRequest, headers: Metadata = Metadata()): GetContactInformationPresenceResponse =
            unaryRpc(
                channel,
                AppAccountServiceGrpc.getGetContactInformationPresenceMethod(),
                request,
                callOptions,
                headers
            )

        suspend fun submitPhoneNumber(request: SubmitPhoneNumberRequest, headers: Metadata = Metadata()): SubmitPhoneNumberResponse =
            unaryRpc(
                channel,
                AppAccountServiceGrpc.getSubmitPhoneNumberMethod(),
                request,
                callOptions,
                headers
            )

        suspend fun verifyPhoneNumber(request: VerifyPhoneNumberRequest, headers: Metadata = Metadata()): VerifyPhoneNumberResponse =
            unaryRpc(
                channel,
                AppAccountServiceGrpc.getVerifyPhoneNumberMethod(),
                request,
                callOptions,
                headers
            )

        /**
         * Client-streaming call: each element that the requests flow emits is sent as one message,
         * and the single response comes back only after the flow completes and the server replies.
         * If the flow throws, the call is cancelled and the exception reaches the caller. If it
         * completes without emitting, an empty stream is sent.
         */
        suspend fun uploadContacts(requests: Flow<UploadContactsRequest>, headers: Metadata = Metadata()): UploadContactsResponse =
            clientStreamingRpc(
                channel,
                AppAccountServiceGrpc.getUploadContactsMethod(),
                requests,
                callOptions,
                headers
            )
    }
}
