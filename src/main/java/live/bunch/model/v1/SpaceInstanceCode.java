package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Type: <pre>SpaceInstanceCode</pre>
 *
 * Protobuf type {@code SpaceInstanceCode}
 */
public final class SpaceInstanceCode extends
        GeneratedMessageLite<
                SpaceInstanceCode, SpaceInstanceCode.Builder> implements
        MessageLiteOrBuilder {
    private SpaceInstanceCode() {
        code_ = "";
    }

    public static final int CODE_FIELD_NUMBER = 1;
    private java.lang.String code_;

    /**
     * Field: <pre>code</pre>
     *
     * <code>string code = 1;</code>
     */
    public java.lang.String getCode() {
        return code_;
    }

    /**
     * Type: <pre>SpaceInstanceCode</pre>
     *
     * Protobuf type {@code SpaceInstanceCode}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    SpaceInstanceCode, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @java.lang.Override
    protected final java.lang.Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SpaceInstanceCode();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "code_",
                };
                java.lang.String info =
                                    "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE,
                        info,
                        objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<SpaceInstanceCode> parser = PARSER;
                if (parser == null) {
                    synchronized (SpaceInstanceCode.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<>(
                                            DEFAULT_INSTANCE);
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


    private static final SpaceInstanceCode DEFAULT_INSTANCE;
    static {
        SpaceInstanceCode defaultInstance = new SpaceInstanceCode();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                SpaceInstanceCode.class, defaultInstance);
    }

    public static SpaceInstanceCode getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<SpaceInstanceCode> PARSER;

}
