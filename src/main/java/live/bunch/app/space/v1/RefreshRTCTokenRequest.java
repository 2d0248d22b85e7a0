package live.bunch.app.space.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * <pre>
 * --- Refresh RTC token for Space ---
 * </pre>
 *
 * Protobuf type {@code live.bunch.app.space.v1.RefreshRTCTokenRequest}
 */
public final class RefreshRTCTokenRequest extends
        GeneratedMessageLite<
                RefreshRTCTokenRequest, RefreshRTCTokenRequest.Builder> implements
        // @@protoc_insertion_point(message_implements:live.bunch.app.space.v1.RefreshRTCTokenRequest)
        MessageLiteOrBuilder {
    private RefreshRTCTokenRequest() {
    }

    public static RefreshRTCTokenRequest.Builder newBuilder() {
        return (RefreshRTCTokenRequest.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new RefreshRTCTokenRequest();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = null;
                    String info =
                            "\u0000\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<RefreshRTCTokenRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (RefreshRTCTokenRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<RefreshRTCTokenRequest>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }
    }

    // @@protoc_insertion_point(class_scope:live.bunch.app.space.v1.RefreshRTCTokenRequest)
    private static final RefreshRTCTokenRequest DEFAULT_INSTANCE;
    static {
        RefreshRTCTokenRequest defaultInstance = new RefreshRTCTokenRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                RefreshRTCTokenRequest.class, defaultInstance);
    }

    private static volatile Parser<RefreshRTCTokenRequest> PARSER;

    @SuppressWarnings("unused")
    public static RefreshRTCTokenRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * <pre>
     * --- Refresh RTC token for Space ---
     * </pre>
     *
     * Protobuf type {@code live.bunch.app.space.v1.RefreshRTCTokenRequest}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    RefreshRTCTokenRequest, Builder> implements
            // @@protoc_insertion_point(builder_implements:live.bunch.app.space.v1.RefreshRTCTokenRequest)
            MessageLiteOrBuilder {
        // Construct using live.bunch.app.space.v1.RefreshRTCTokenRequest.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        // @@protoc_insertion_point(builder_scope:live.bunch.app.space.v1.RefreshRTCTokenRequest)
    }
}
