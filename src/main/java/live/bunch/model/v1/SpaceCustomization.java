package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SpaceCustomization extends GeneratedMessageLite<SpaceCustomization, SpaceCustomization.Builder> implements MessageLiteOrBuilder {
    public static final int CUSTOMIZATION_FIELD_NUMBER = 2;
    private static final SpaceCustomization DEFAULT_INSTANCE;
    public static SpaceCustomization getDefaultInstance() { return DEFAULT_INSTANCE; }
    private static volatile Parser<SpaceCustomization> PARSER;
    public static final int SLOT_ID_FIELD_NUMBER = 1;
    private CustomizationData customization_;
    private SpaceCustomizationSlotId slotId_;

    private SpaceCustomization() {
    }

    public SpaceCustomizationSlotId getSlotId() {
        SpaceCustomizationSlotId spaceCustomizationSlotId = this.slotId_;
        return spaceCustomizationSlotId == null ? SpaceCustomizationSlotId.getDefaultInstance() : spaceCustomizationSlotId;
    }

    private void setSlotId(SpaceCustomizationSlotId value) {
        value.getClass();
        this.slotId_ = value;
    }

    public boolean hasCustomization() {
        return this.customization_ != null;
    }

    public CustomizationData getCustomization() {
        CustomizationData customizationData = this.customization_;
        return customizationData == null ? CustomizationData.getDefaultInstance() : customizationData;
    }

    private void setCustomization(CustomizationData value) {
        value.getClass();
        this.customization_ = value;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        SpaceCustomization defaultInstance = new SpaceCustomization();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SpaceCustomization.class, defaultInstance);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SpaceCustomization();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t", new Object[]{"slotId_", "customization_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser p = PARSER;
                if (p == null) {
                    synchronized (SpaceCustomization.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<SpaceCustomization, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(SpaceCustomization.DEFAULT_INSTANCE);
        }

        public Builder setSlotId(SpaceCustomizationSlotId value) {
            copyOnWrite();
            ((SpaceCustomization) this.instance).setSlotId(value);
            return this;
        }

        public Builder setCustomization(CustomizationData value) {
            copyOnWrite();
            ((SpaceCustomization) this.instance).setCustomization(value);
            return this;
        }
    }
}
