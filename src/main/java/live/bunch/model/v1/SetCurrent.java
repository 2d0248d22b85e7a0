package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Protobuf type {@code live.bunch.model.v1.SetCurrent}
 */
public final class SetCurrent extends
        GeneratedMessageLite<SetCurrent, SetCurrent.Builder> implements
        MessageLiteOrBuilder {
    private SetCurrent() { }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SetCurrent();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                String info =
                        "\u0000\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, null);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<SetCurrent> parser = PARSER;
                if (parser == null) {
                    synchronized (SetCurrent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<SetCurrent>(DEFAULT_INSTANCE);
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

    private static final SetCurrent DEFAULT_INSTANCE;
    static {
        SetCurrent defaultInstance = new SetCurrent();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                SetCurrent.class, defaultInstance);
    }

    private static volatile com.google.protobuf.Parser<SetCurrent> PARSER;

    /**
     * Protobuf type {@code live.bunch.model.v1.SetCurrent}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<SetCurrent, Builder> implements
            MessageLiteOrBuilder {
        // Construct using live.bunch.model.v1.SetCurrent.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

}
