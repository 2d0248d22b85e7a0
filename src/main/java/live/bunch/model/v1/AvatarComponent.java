package live.bunch.model.v1;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class AvatarComponent extends GeneratedMessageLite<AvatarComponent, AvatarComponent.Builder> implements MessageLiteOrBuilder{
    private AvatarComponent() {
    }

    private int type_;
    private AssetId modelId_;
    private Internal.ProtobufList<ComponentColor> colors_ = emptyProtobufList();
    private Internal.ProtobufList<ComponentScalar> scalars_ = emptyProtobufList();
    private EditorComponentId editorComponentId_;
    private static final AvatarComponent DEFAULT_INSTANCE = new AvatarComponent();
    public static final int TYPE_FIELD_NUMBER = 1;
    public static final int MODEL_ID_FIELD_NUMBER = 2;
    public static final int COLORS_FIELD_NUMBER = 3;
    public static final int SCALARS_FIELD_NUMBER = 4;
    public static final int EDITOR_COMPONENT_ID_FIELD_NUMBER = 5;
    private static volatile Parser<AvatarComponent> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(AvatarComponent.class, DEFAULT_INSTANCE);
    }

    public ComponentType getType() {
        ComponentType result = ComponentType.forNumber(this.type_);
        return result == null ? ComponentType.UNRECOGNIZED : result;
    }

    private void setType(ComponentType value) {
        this.type_ = value.getNumber();
    }

    public boolean hasModelId() {
        return this.modelId_ != null;
    }

    public AssetId getModelId() {
        AssetId assetId = this.modelId_;
        return assetId == null ? AssetId.getDefaultInstance() : assetId;
    }

    private void setModelId(AssetId value) {
        value.getClass();
        this.modelId_ = value;
    }

    private void setEditorComponentId(EditorComponentId value) {
        value.getClass();
        this.editorComponentId_ = value;
    }

    public List<ComponentColor> getColorsList() {
        return this.colors_;
    }

    private void ensureColorsIsMutable() {
        if (!this.colors_.isModifiable()) {
            this.colors_ = GeneratedMessageLite.mutableCopy(this.colors_);
        }
    }

    private void addAllColors(Iterable<? extends ComponentColor> values) {
        ensureColorsIsMutable();
        AbstractMessageLite.addAll(values, this.colors_);
    }

    public List<ComponentScalar> getScalarsList() {
        return this.scalars_;
    }

    private void ensureScalarsIsMutable() {
        if (!this.scalars_.isModifiable()) {
            this.scalars_ = GeneratedMessageLite.mutableCopy(this.scalars_);
        }
    }

    private void addAllScalars(Iterable<? extends ComponentScalar> values) {
        ensureScalarsIsMutable();
        AbstractMessageLite.addAll(values, this.scalars_);
    }

    public boolean hasEditorComponentId() {
        return this.editorComponentId_ != null;
    }

    public EditorComponentId getEditorComponentId() {
        EditorComponentId editorComponentId = this.editorComponentId_;
        return editorComponentId == null ? EditorComponentId.getDefaultInstance() : editorComponentId;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<AvatarComponent, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(AvatarComponent.DEFAULT_INSTANCE);
        }

        public Builder setType(ComponentType value) {
            copyOnWrite();
            ((AvatarComponent) this.instance).setType(value);
            return this;
        }

        public Builder setModelId(AssetId value) {
            copyOnWrite();
            ((AvatarComponent) this.instance).setModelId(value);
            return this;
        }

        public Builder setEditorComponentId(EditorComponentId value) {
            copyOnWrite();
            ((AvatarComponent) this.instance).setEditorComponentId(value);
            return this;
        }

        public Builder addAllColors(Iterable<? extends ComponentColor> values) {
            copyOnWrite();
            ((AvatarComponent) this.instance).addAllColors(values);
            return this;
        }

        public Builder addAllScalars(Iterable<? extends ComponentScalar> values) {
            copyOnWrite();
            ((AvatarComponent) this.instance).addAllScalars(values);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AvatarComponent();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "type_",
                        "modelId_",
                        "colors_",
                        ComponentColor.class,
                        "scalars_",
                        ComponentScalar.class,
                        "editorComponentId_",
                };
                String info =
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0002\u0000\u0001" +
                                "\f\u0002\t\u0003\u001b\u0004\u001b\u0005\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (AvatarComponent.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static AvatarComponent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
