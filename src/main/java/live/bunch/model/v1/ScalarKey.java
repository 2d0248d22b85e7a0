package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ScalarKey extends
        GeneratedMessageLite<ScalarKey, ScalarKey.Builder> implements
        MessageLiteOrBuilder {
    private ScalarKey() {
        key_ = "";
    }

    /**
     * <code>string key = 1;</code>
     */
    public static final int KEY_FIELD_NUMBER = 1;
    private String key_;
    /**
     * <code>string key = 1;</code>
     * @return The key.
     */
    public String getKey() {
        return key_;
    }

    private void setKey(String kStr) {
        //noinspection NullableProblems
        kStr.getClass();
        key_ = kStr;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }


    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ScalarKey();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "key_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<ScalarKey> parser = PARSER;
                if (parser == null) {
                    synchronized (ScalarKey.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<ScalarKey>(DEFAULT_INSTANCE);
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


    private static final ScalarKey DEFAULT_INSTANCE;
    static {
        ScalarKey defaultInstance = new ScalarKey();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                ScalarKey.class, defaultInstance);
    }

    public static ScalarKey getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ScalarKey> PARSER;

    /**
     * Protobuf type {@code live.bunch.model.v1.ScalarKey}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<ScalarKey, Builder> implements
            MessageLiteOrBuilder {
        // Construct using live.bunch.model.v1.ScalarKey.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setKey(String value) {
            copyOnWrite();
            instance.setKey(value);
            return this;
        }
    }
}
