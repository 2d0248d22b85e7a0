package live.bunch.app.account.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Unset extends
        GeneratedMessageLite<Unset, Unset.Builder> implements
        MessageLiteOrBuilder {
    private static final Unset DEFAULT_INSTANCE;
    private static volatile Parser<Unset> PARSER;

    private Unset() {
    }

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Unset();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                String info =
                        "\u0000\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Unset> parser = PARSER;
                if (parser == null) {
                    synchronized (Unset.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    public static Unset getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        Unset defaultInstance = new Unset();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(
                Unset.class,
                defaultInstance);
    }

    public static final class Builder
            extends GeneratedMessageLite.Builder<Unset, Builder>
            implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

}
