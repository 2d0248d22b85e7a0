/*
 * Supplies gRPC method descriptors for three calls of the AppSessionService service: a
 * bidirectional stream of session updates, and two unary calls that check the client version and
 * service availability. Each public getter builds its descriptor on first use and caches it in a
 * matching volatile static field, so later calls return the same object without locking. All three
 * getters lock the same class monitor, so first-time builds run one at a time. Requests and
 * responses are encoded by protobuf-lite marshallers made from each message type's default
 * instance.
 */
package live.bunch.app.session.v2;

import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;

public final class AppSessionServiceGrpc {
    /**
     * These cache fields start null and are written only inside the synchronized blocks. Being
     * volatile, a descriptor built by one thread is fully visible to a thread that reads it
     * without the lock.
     */
    private static volatile MethodDescriptor<CheckClientVersionRequest, CheckClientVersionResponse> getCheckClientVersionMethod;
    private static volatile MethodDescriptor<ServiceAvailabilityRequest, ServiceAvailabilityResponse> getServiceAvailabilityMethod;
    private static volatile MethodDescriptor<StreamSessionUpdatesRequest, StreamSessionUpdatesResponse> getStreamSessionUpdatesMethod;

    /**
     * The constructor is private, so the class is used only through its static getters.
     */
    private AppSessionServiceGrpc() {
    }

    public static MethodDescriptor<StreamSessionUpdatesRequest, StreamSessionUpdatesResponse> getStreamSessionUpdatesMethod() {
        MethodDescriptor<StreamSessionUpdatesRequest, StreamSessionUpdatesResponse> getStreamSessionUpdatesMethod2 = getStreamSessionUpdatesMethod;
        // The field is read once into a local. Only when that read is null does the thread take
        // the lock and read again, so threads racing on first use build one descriptor between
        // them.
        if (getStreamSessionUpdatesMethod2 == null) {
            synchronized (AppSessionServiceGrpc.class) {
                getStreamSessionUpdatesMethod2 = getStreamSessionUpdatesMethod;
                if (getStreamSessionUpdatesMethod2 == null) {
                    // The full name joins service and method with a slash, giving
                    // "live.bunch.app.session.v2.AppSessionService/StreamSessionUpdates".
                    // BIDI_STREAMING lets both sides send any number of messages on one call.
                    MethodDescriptor<StreamSessionUpdatesRequest, StreamSessionUpdatesResponse> build = MethodDescriptor.<StreamSessionUpdatesRequest, StreamSessionUpdatesResponse>newBuilder().setType(MethodDescriptor.MethodType.BIDI_STREAMING).setFullMethodName(MethodDescriptor.generateFullMethodName("live.bunch.app.session.v2.AppSessionService", "StreamSessionUpdates")).setSampledToLocalTracing(true).setRequestMarshaller(ProtoLiteUtils.marshaller(StreamSessionUpdatesRequest.getDefaultInstance())).setResponseMarshaller(ProtoLiteUtils.marshaller(StreamSessionUpdatesResponse.getDefaultInstance())).build();
                    getStreamSessionUpdatesMethod = build;
                    getStreamSessionUpdatesMethod2 = build;
                }
            }
        }
        return getStreamSessionUpdatesMethod2;
    }

    public static MethodDescriptor<CheckClientVersionRequest, CheckClientVersionResponse> getCheckClientVersionMethod() {
        MethodDescriptor<CheckClientVersionRequest, CheckClientVersionResponse> getCheckClientVersionMethod2 = getCheckClientVersionMethod;
        if (getCheckClientVersionMethod2 == null) {
            synchronized (AppSessionServiceGrpc.class) {
                getCheckClientVersionMethod2 = getCheckClientVersionMethod;
                if (getCheckClientVersionMethod2 == null) {
                    // Same pattern as the stream getter, but UNARY: exactly one request and one
                    // response per call.
                    MethodDescriptor<CheckClientVersionRequest, CheckClientVersionResponse> build = MethodDescriptor.<CheckClientVersionRequest, CheckClientVersionResponse>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("live.bunch.app.session.v2.AppSessionService", "CheckClientVersion")).setSampledToLocalTracing(true).setRequestMarshaller(ProtoLiteUtils.marshaller(CheckClientVersionRequest.getDefaultInstance())).setResponseMarshaller(ProtoLiteUtils.marshaller(CheckClientVersionResponse.getDefaultInstance())).build();
                    getCheckClientVersionMethod = build;
                    getCheckClientVersionMethod2 = build;
                }
            }
        }
        return getCheckClientVersionMethod2;
    }

    public static MethodDescriptor<ServiceAvailabilityRequest, ServiceAvailabilityResponse> getServiceAvailabilityMethod() {
        MethodDescriptor<ServiceAvailabilityRequest, ServiceAvailabilityResponse> getServiceAvailabilityMethod2 = getServiceAvailabilityMethod;
        if (getServiceAvailabilityMethod2 == null) {
            synchronized (AppSessionServiceGrpc.class) {
                getServiceAvailabilityMethod2 = getServiceAvailabilityMethod;
                if (getServiceAvailabilityMethod2 == null) {
                    // Also unary. It differs from the version check only in method name and
                    // message types.
                    MethodDescriptor<ServiceAvailabilityRequest, ServiceAvailabilityResponse> build = MethodDescriptor.<ServiceAvailabilityRequest, ServiceAvailabilityResponse>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("live.bunch.app.session.v2.AppSessionService", "ServiceAvailability")).setSampledToLocalTracing(true).setRequestMarshaller(ProtoLiteUtils.marshaller(ServiceAvailabilityRequest.getDefaultInstance())).setResponseMarshaller(ProtoLiteUtils.marshaller(ServiceAvailabilityResponse.getDefaultInstance())).build();
                    getServiceAvailabilityMethod = build;
                    getServiceAvailabilityMethod2 = build;
                }
            }
        }
        return getServiceAvailabilityMethod2;
    }
}
