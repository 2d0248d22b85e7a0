package live.bunch.app.account.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import live.bunch.model.v1.ParentalControlsPin;

public final class CheckParentalControlPinRequest extends
        GeneratedMessageLite<CheckParentalControlPinRequest, CheckParentalControlPinRequest.Builder> implements
        MessageLiteOrBuilder {
    private CheckParentalControlPinRequest() {
    }
    public static final int PIN_FIELD_NUMBER = 1;
    private ParentalControlsPin pin_;
    /**
     * <code>.live.bunch.model.v1.ParentalControlsPin pin = 1;</code>
     */
    public ParentalControlsPin getPin() {
        return pin_ == null ? ParentalControlsPin.getDefaultInstance() : pin_;
    }

    private void setPin(ParentalControlsPin value) {
        value.getClass();
        pin_ = value;
    }

    public static CheckParentalControlPinRequest.Builder newBuilder() {
        return (CheckParentalControlPinRequest.Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static final class Builder extends
            GeneratedMessageLite.Builder<CheckParentalControlPinRequest, CheckParentalControlPinRequest.Builder> implements
            MessageLiteOrBuilder {
        // Construct using live.bunch.app.account.v1.CheckParentalControlPinRequest.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>.live.bunch.model.v1.ParentalControlsPin pin = 1;</code>
         */
        public ParentalControlsPin getPin() {
            return instance.getPin();
        }

        public CheckParentalControlPinRequest.Builder setPin(ParentalControlsPin value) {
            copyOnWrite();
            instance.setPin(value);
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
                return new CheckParentalControlPinRequest();
            }
            case NEW_BUILDER: {
                return new CheckParentalControlPinRequest.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "pin_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<CheckParentalControlPinRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (CheckParentalControlPinRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<CheckParentalControlPinRequest>(DEFAULT_INSTANCE);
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


    private static final CheckParentalControlPinRequest DEFAULT_INSTANCE;
    static {
        CheckParentalControlPinRequest defaultInstance = new CheckParentalControlPinRequest();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                CheckParentalControlPinRequest.class, defaultInstance);
    }

    public static CheckParentalControlPinRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CheckParentalControlPinRequest> PARSER;
}
