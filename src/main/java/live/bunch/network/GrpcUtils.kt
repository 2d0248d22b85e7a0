/*
 * Turns gRPC StatusException failures into GrpcError in two ways: one-shot suspend calls get it
 * inside an ApiResult, and flows rethrow it. Both paths use toGrpcError, which copies the status
 * code, the message and the ASCII trailers. Any other exception passes through unchanged.
 */
package live.bunch.network

import io.grpc.Status
import io.grpc.StatusException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import live.bunch.network.errors.GrpcError
import live.bunch.network.errors.GrpcError.Status.*

// Runs the request and wraps its outcome in ApiResult; gRPC status errors become GrpcError
suspend fun <T> wrapRequest(makeRequest: suspend () -> T): ApiResult<T> =
    try {
        ApiResult.Success(makeRequest())
    } catch (e: StatusException) {
        // This branch must stay before the Throwable branch, which would otherwise catch
        // StatusException first and skip the conversion to GrpcError.
        ApiResult.Failure(e.toGrpcError())
    } catch (e: Throwable) {
        ApiResult.Failure(e)
    }

/**
 * Catches only errors from upstream of this call. A StatusException is rethrown as GrpcError, and
 * any other error is rethrown as is, so collectors still see the flow fail.
 */
fun <T> Flow<T>.wrapErrors() =
    catch { e -> throw if (e is StatusException) e.toGrpcError() else e }

fun StatusException.toGrpcError() = GrpcError(
    status = when (status.code) {
        Status.Code.OK -> OK
        Status.Code.CANCELLED -> CANCELLED
        Status.Code.UNKNOWN -> UNKNOWN
        Status.Code.INVALID_ARGUMENT -> INVALID_ARGUMENT
        Status.Code.DEADLINE_EXCEEDED -> DEADLINE_EXCEEDED
        Status.Code.NOT_FOUND -> NOT_FOUND
        Status.Code.ALREADY_EXISTS -> ALREADY_EXISTS
        Status.Code.PERMISSION_DENIED -> PERMISSION_DENIED
        Status.Code.UNAUTHENTICATED -> UNAUTHENTICATED
        Status.Code.RESOURCE_EXHAUSTED -> RESOURCE_EXHAUSTED
        Status.Code.FAILED_PRECONDITION -> FAILED_PRECONDITION
        Status.Code.ABORTED -> ABORTED
        Status.Code.OUT_OF_RANGE -> OUT_OF_RANGE
        Status.Code.UNIMPLEMENTED -> UNIMPLEMENTED
        Status.Code.INTERNAL -> INTERNAL
        Status.Code.UNAVAILABLE -> UNAVAILABLE
        Status.Code.DATA_LOSS -> DATA_LOSS
        // A missing code maps to UNRECOGNIZED, and every other code maps to the GrpcError status
        // of the same name.
        null -> UNRECOGNIZED
    },
    trailers = trailers.toKmmMetadata(),
    message = message,
)

// Binary ("-bin") metadata keys are skipped
private fun io.grpc.Metadata.toKmmMetadata(): Metadata =
    keys().fold(emptyList<Metadata.Item>()) { items, key ->
        items + (if (key.endsWith("-bin")) emptyList()
        else getAll(io.grpc.Metadata.Key.of(key, io.grpc.Metadata.ASCII_STRING_MARSHALLER))!!
            .map { value -> Metadata.Item(key, value) }
                )
    }.let(::Metadata)
