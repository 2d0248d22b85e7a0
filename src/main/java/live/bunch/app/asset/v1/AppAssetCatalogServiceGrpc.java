/*
 * Builds and caches the gRPC method descriptors for four unary calls of one asset catalog service:
 * GetExpressionGroupings, GetEmotes, GetPoses and GetWeatherEffects. Each static getter builds its
 * descriptor on first use, guarded by double-checked locking on the class monitor and a volatile
 * field, and returns that same instance on every later call. A descriptor pairs a full method name
 * with protobuf-lite marshallers made from the request and response default instances. No call
 * order is required, and the getters can run concurrently.
 */
package live.bunch.app.asset.v1;

import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;

public final class AppAssetCatalogServiceGrpc {
    /**
     * Each volatile field caches one descriptor and stays null until its getter first runs;
     * volatile ensures that a thread reading a non-null value also sees the fully built
     * descriptor.
     */
    private static volatile MethodDescriptor<GetEmotesRequest, GetEmotesResponse> getGetEmotesMethod;
    private static volatile MethodDescriptor<GetExpressionGroupingsRequest, GetExpressionGroupingsResponse> getGetExpressionGroupingsMethod;
    private static volatile MethodDescriptor<GetPosesRequest, GetPosesResponse> getGetPosesMethod;
    private static volatile MethodDescriptor<GetWeatherEffectsRequest, GetWeatherEffectsResponse> getGetWeatherEffectsMethod;

    /**
     * Private, so the class is never instantiated and only its static getters are used.
     */
    private AppAssetCatalogServiceGrpc() {
    }

    public static MethodDescriptor<GetExpressionGroupingsRequest, GetExpressionGroupingsResponse> getGetExpressionGroupingsMethod() {
        // Reading the volatile field once into a local lets the fast path return without taking
        // the lock after the first build.
        MethodDescriptor<GetExpressionGroupingsRequest, GetExpressionGroupingsResponse> methodDescriptor = getGetExpressionGroupingsMethod;
        if (methodDescriptor == null) {
            // All four getters share this one lock, so first builds run one at a time, but each
            // descriptor is still built at most once.
            synchronized (AppAssetCatalogServiceGrpc.class) {
                // Re-read under the lock, because another thread may have built and published the
                // descriptor while this one waited; without this check a second instance could
                // replace the first.
                methodDescriptor = getGetExpressionGroupingsMethod;
                if (methodDescriptor == null) {
                    MethodDescriptor.Builder<GetExpressionGroupingsRequest, GetExpressionGroupingsResponse> newBuilder = MethodDescriptor.newBuilder();
                    newBuilder.setType(MethodDescriptor.MethodType.UNARY);
                    // generateFullMethodName joins service and method with a slash, giving
                    // "live.bunch.app.asset.v1.AppAssetCatalogService/GetExpressionGroupings",
                    // which must match the name the server registers.
                    newBuilder.setFullMethodName(MethodDescriptor.generateFullMethodName("live.bunch.app.asset.v1.AppAssetCatalogService", "GetExpressionGroupings"));
                    // Flags calls on this method to be sampled for local tracing.
                    newBuilder.setSampledToLocalTracing(true);
                    // The lite marshaller writes a message with its own serialization and reads
                    // bytes back with the parser of the given default instance's type.
                    newBuilder.setRequestMarshaller(ProtoLiteUtils.marshaller(GetExpressionGroupingsRequest.getDefaultInstance()));
                    newBuilder.setResponseMarshaller(ProtoLiteUtils.marshaller(GetExpressionGroupingsResponse.getDefaultInstance()));
                    methodDescriptor = newBuilder.build();
                    // The field is assigned only after build() returns, so other threads never see
                    // a half-built descriptor.
                    getGetExpressionGroupingsMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * Same lazy pattern as above, for GetEmotes with its own cache field.
     */
    public static MethodDescriptor<GetEmotesRequest, GetEmotesResponse> getGetEmotesMethod() {
        MethodDescriptor<GetEmotesRequest, GetEmotesResponse> methodDescriptor = getGetEmotesMethod;
        if (methodDescriptor == null) {
            synchronized (AppAssetCatalogServiceGrpc.class) {
                methodDescriptor = getGetEmotesMethod;
                if (methodDescriptor == null) {
                    MethodDescriptor.Builder<GetEmotesRequest, GetEmotesResponse> newBuilder = MethodDescriptor.newBuilder();
                    newBuilder.setType(MethodDescriptor.MethodType.UNARY);
                    newBuilder.setFullMethodName(MethodDescriptor.generateFullMethodName("live.bunch.app.asset.v1.AppAssetCatalogService", "GetEmotes"));
                    newBuilder.setSampledToLocalTracing(true);
                    newBuilder.setRequestMarshaller(ProtoLiteUtils.marshaller(GetEmotesRequest.getDefaultInstance()));
                    newBuilder.setResponseMarshaller(ProtoLiteUtils.marshaller(GetEmotesResponse.getDefaultInstance()));
                    methodDescriptor = newBuilder.build();
                    getGetEmotesMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * Same lazy pattern, for GetPoses.
     */
    public static MethodDescriptor<GetPosesRequest, GetPosesResponse> getGetPosesMethod() {
        MethodDescriptor<GetPosesRequest, GetPosesResponse> methodDescriptor = getGetPosesMethod;
        if (methodDescriptor == null) {
            synchronized (AppAssetCatalogServiceGrpc.class) {
                methodDescriptor = getGetPosesMethod;
                if (methodDescriptor == null) {
                    MethodDescriptor.Builder<GetPosesRequest, GetPosesResponse> newBuilder = MethodDescriptor.newBuilder();
                    newBuilder.setType(MethodDescriptor.MethodType.UNARY);
                    newBuilder.setFullMethodName(MethodDescriptor.generateFullMethodName("live.bunch.app.asset.v1.AppAssetCatalogService", "GetPoses"));
                    newBuilder.setSampledToLocalTracing(true);
                    newBuilder.setRequestMarshaller(ProtoLiteUtils.marshaller(GetPosesRequest.getDefaultInstance()));
                    newBuilder.setResponseMarshaller(ProtoLiteUtils.marshaller(GetPosesResponse.getDefaultInstance()));
                    methodDescriptor = newBuilder.build();
                    getGetPosesMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * Same lazy pattern, for GetWeatherEffects.
     */
    public static MethodDescriptor<GetWeatherEffectsRequest, GetWeatherEffectsResponse> getGetWeatherEffectsMethod() {
        MethodDescriptor<GetWeatherEffectsRequest, GetWeatherEffectsResponse> methodDescriptor = getGetWeatherEffectsMethod;
        if (methodDescriptor == null) {
            synchronized (AppAssetCatalogServiceGrpc.class) {
                methodDescriptor = getGetWeatherEffectsMethod;
                if (methodDescriptor == null) {
                    MethodDescriptor.Builder<GetWeatherEffectsRequest, GetWeatherEffectsResponse> newBuilder = MethodDescriptor.newBuilder();
                    newBuilder.setType(MethodDescriptor.MethodType.UNARY);
                    newBuilder.setFullMethodName(MethodDescriptor.generateFullMethodName("live.bunch.app.asset.v1.AppAssetCatalogService", "GetWeatherEffects"));
                    newBuilder.setSampledToLocalTracing(true);
                    newBuilder.setRequestMarshaller(ProtoLiteUtils.marshaller(GetWeatherEffectsRequest.getDefaultInstance()));
                    newBuilder.setResponseMarshaller(ProtoLiteUtils.marshaller(GetWeatherEffectsResponse.getDefaultInstance()));
                    methodDescriptor = newBuilder.build();
                    getGetWeatherEffectsMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }
}
