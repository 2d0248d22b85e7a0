/*
 * Builds and caches the gRPC method descriptors for two unary calls of the safety service:
 * reporting an account and acknowledging a terms-of-service warning. Each public getter creates
 * its descriptor on first use with double-checked locking on the class, then keeps it in a
 * volatile static field so later calls skip the lock. A descriptor pairs the full method name with
 * protobuf-lite marshallers built from each message's default instance. All state is static, and
 * the private constructor prevents instances.
 */
package live.bunch.app.safety.v1;

public final class AppSafetyServiceGrpc {

    private AppSafetyServiceGrpc() {
    }

    /**
     * Volatile so that a descriptor written inside the synchronized block is seen fully built by
     * threads that read it outside the lock; it stays null until the first getter call.
     */
    private static volatile io.grpc.MethodDescriptor<ReportAccountRequest,
            ReportAccountResponse> getReportAccountMethod;

    public static io.grpc.MethodDescriptor<ReportAccountRequest,
            ReportAccountResponse> getReportAccountMethod() {
        io.grpc.MethodDescriptor<ReportAccountRequest, ReportAccountResponse> getReportAccountMethod;
        if ((getReportAccountMethod = AppSafetyServiceGrpc.getReportAccountMethod) == null) {
            synchronized (AppSafetyServiceGrpc.class) {
                // Checks again under the lock because another thread may have built the descriptor
                // between the first check and taking the lock, which would otherwise create a
                // second descriptor.
                if ((getReportAccountMethod = AppSafetyServiceGrpc.getReportAccountMethod) == null) {
                    // Sets the field and the local together; the full name joins service and
                    // method with a slash, giving
                    // "live.bunch.app.safety.v1.AppSafetyService/ReportAccount".
                    AppSafetyServiceGrpc.getReportAccountMethod = getReportAccountMethod =
                            io.grpc.MethodDescriptor.<ReportAccountRequest, ReportAccountResponse>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                            "live.bunch.app.safety.v1.AppSafetyService", "ReportAccount"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            ReportAccountRequest.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            ReportAccountResponse.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getReportAccountMethod;
    }

    private static volatile io.grpc.MethodDescriptor<AcknowledgeAccountTosWarningRequest,
            AcknowledgeAccountTosWarningResponse> getAcknowledgeAccountTosWarningMethod;

    public static io.grpc.MethodDescriptor<AcknowledgeAccountTosWarningRequest,
            AcknowledgeAccountTosWarningResponse> getAcknowledgeAccountTosWarningMethod() {
        io.grpc.MethodDescriptor<AcknowledgeAccountTosWarningRequest, AcknowledgeAccountTosWarningResponse> getAcknowledgeAccountTosWarningMethod;
        // Uses the same lazy scheme as the report descriptor and the same class lock, so a first
        // call for one descriptor can briefly wait on the other.
        if ((getAcknowledgeAccountTosWarningMethod = AppSafetyServiceGrpc.getAcknowledgeAccountTosWarningMethod) == null) {
            synchronized (AppSafetyServiceGrpc.class) {
                if ((getAcknowledgeAccountTosWarningMethod = AppSafetyServiceGrpc.getAcknowledgeAccountTosWarningMethod) == null) {
                    AppSafetyServiceGrpc.getAcknowledgeAccountTosWarningMethod = getAcknowledgeAccountTosWarningMethod =
                            io.grpc.MethodDescriptor.<AcknowledgeAccountTosWarningRequest, AcknowledgeAccountTosWarningResponse>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                            "live.bunch.app.safety.v1.AppSafetyService", "AcknowledgeAccountTosWarning"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            AcknowledgeAccountTosWarningRequest.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            AcknowledgeAccountTosWarningResponse.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getAcknowledgeAccountTosWarningMethod;
    }

}
