package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * <p>
 * Apple 인증 정보를 담는 메시지.
 * </p>
 */
public final class AppleAuthToken extends
        GeneratedMessageLite<AppleAuthToken, AppleAuthToken.Builder> implements
        // @@protoc_insertion_point(message_implements:live.bunch.model.v1.AppleAuthToken)
        MessageLiteOrBuilder {
    private AppleAuthToken() {
        token_ = "";
    }

    public static final int TOKEN_FIELD_NUMBER = 1;
    private String token_;

    @SuppressWarnings("unchecked")
    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AppleAuthToken();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{
                        "token_",
                };
                java.lang.String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<live.bunch.model.v1.AppleAuthToken> parser = PARSER;
                if (parser == null) {
                    synchronized (live.bunch.model.v1.AppleAuthToken.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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


    /**
     * Protobuf type {@code live.bunch.model.v1.AppleAuthToken}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    live.bunch.model.v1.AppleAuthToken, Builder> implements
            // @@protoc_insertion_point(builder_implements:live.bunch.model.v1.AppleAuthToken)
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        // @@protoc_insertion_point(builder_scope:live.bunch.model.v1.AppleAuthToken)
    }

    // @@protoc_insertion_point(class_scope:live.bunch.model.v1.AppleAuthToken)
    private static final live.bunch.model.v1.AppleAuthToken DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new AppleAuthToken();
        GeneratedMessageLite.registerDefaultInstance(AppleAuthToken.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<live.bunch.model.v1.AppleAuthToken> PARSER;
}
