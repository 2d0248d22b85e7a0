package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class SpaceCustomizationDetails extends GeneratedMessageLite<SpaceCustomizationDetails, SpaceCustomizationDetails.Builder> implements MessageLiteOrBuilder {
    public static final int CUSTOMIZATIONS_FIELD_NUMBER = 1;
    private static final SpaceCustomizationDetails DEFAULT_INSTANCE;
    private static volatile Parser<SpaceCustomizationDetails> PARSER;
    private Internal.ProtobufList<SpaceCustomization> customizations_ = GeneratedMessageLite.emptyProtobufList();

    private SpaceCustomizationDetails() {
    }

    public List<SpaceCustomization> getCustomizationsList() {
        return this.customizations_;
    }

    public static SpaceCustomizationDetails getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        SpaceCustomizationDetails defaultInstance = new SpaceCustomizationDetails();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SpaceCustomizationDetails.class, defaultInstance);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SpaceCustomizationDetails();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"customizations_", SpaceCustomization.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser p = PARSER;
                if (p == null) {
                    synchronized (SpaceCustomizationDetails.class) {
                        p = PARSER;
                        if (p == null) {
                            p = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = p;
                        }
                    }
                }
                return p;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SpaceCustomizationDetails, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(SpaceCustomizationDetails.DEFAULT_INSTANCE);
        }
    }
}
