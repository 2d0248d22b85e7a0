package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ShareCode extends
        GeneratedMessageLite<ShareCode, ShareCode.Builder> implements
        MessageLiteOrBuilder {
    private ShareCode() {
        code_ = "";
    }

    /**
     * <code>string code = 1;</code>
     */
    public static final int CODE_FIELD_NUMBER = 1;
    private String code_;

    private void setCode(String c) {
        //noinspection NullableProblems
        c.getClass();
        code_ = c;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }


    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ShareCode();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "code_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<ShareCode> parser = PARSER;
                if (parser == null) {
                    synchronized (ShareCode.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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


    private static final ShareCode DEFAULT_INSTANCE;
    static {
        ShareCode defaultInstance = new ShareCode();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                ShareCode.class, defaultInstance);
    }

    private static volatile com.google.protobuf.Parser<ShareCode> PARSER;

    /**
     * Protobuf type {@code live.bunch.model.v1.ShareCode}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<ShareCode, Builder> implements
            MessageLiteOrBuilder {
        // Construct using live.bunch.model.v1.ShareCode.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setCode(String value) {
            copyOnWrite();
            instance.setCode(value);
            return this;
        }
    }
}
