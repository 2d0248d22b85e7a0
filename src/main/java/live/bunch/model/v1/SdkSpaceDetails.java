package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SdkSpaceDetails extends
        GeneratedMessageLite<SdkSpaceDetails, SdkSpaceDetails.Builder> implements
        MessageLiteOrBuilder {
    private SdkSpaceDetails() { }


    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SdkSpaceDetails();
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
                com.google.protobuf.Parser<SdkSpaceDetails> parser = PARSER;
                if (parser == null) {
                    synchronized (SdkSpaceDetails.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<SdkSpaceDetails>(DEFAULT_INSTANCE);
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


    private static final SdkSpaceDetails DEFAULT_INSTANCE;
    static {
        SdkSpaceDetails defaultInstance = new SdkSpaceDetails();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                SdkSpaceDetails.class, defaultInstance);
    }


    private static volatile com.google.protobuf.Parser<SdkSpaceDetails> PARSER;

    /**
     * Protobuf type {@code live.bunch.model.v1.SdkSpaceDetails}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<SdkSpaceDetails, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }
}
