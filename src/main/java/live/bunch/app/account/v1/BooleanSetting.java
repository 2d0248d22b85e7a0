package live.bunch.app.account.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class BooleanSetting extends
        GeneratedMessageLite<BooleanSetting, BooleanSetting.Builder> implements
        MessageLiteOrBuilder {
    private BooleanSetting() {
    }

    public static final int VALUE_FIELD_NUMBER = 1;
    private boolean value_;
    private void setValue(boolean value) {
        value_ = value;
    }

    public static BooleanSetting.Builder newBuilder() {
        return (BooleanSetting.Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static final class Builder extends
            GeneratedMessageLite.Builder<BooleanSetting, BooleanSetting.Builder> implements
            MessageLiteOrBuilder {
        // Construct using live.bunch.app.account.v1.BooleanSetting.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        public BooleanSetting.Builder setValue(boolean value) {
            copyOnWrite();
            instance.setValue(value);
            return this;
        }
    }


    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new BooleanSetting();
            }
            case NEW_BUILDER: {
                return new BooleanSetting.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "value_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<BooleanSetting> parser = PARSER;
                if (parser == null) {
                    synchronized (BooleanSetting.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<BooleanSetting>(DEFAULT_INSTANCE);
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


    private static final BooleanSetting DEFAULT_INSTANCE;
    static {
        BooleanSetting defaultInstance = new BooleanSetting();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                BooleanSetting.class, defaultInstance);
    }

    public static BooleanSetting getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<BooleanSetting> PARSER;
}
