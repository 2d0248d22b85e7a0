package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class AvatarEditorStoreCategory extends GeneratedMessageLite<AvatarEditorStoreCategory, AvatarEditorStoreCategory.Builder> implements MessageLiteOrBuilder {
    public static final int EDITOR_COMPONENTS_FIELD_NUMBER = 2;
    private static final AvatarEditorStoreCategory DEFAULT_INSTANCE;
    private static volatile Parser<AvatarEditorStoreCategory> PARSER = null;
    public static final int TYPE_FIELD_NUMBER = 1;
    private Internal.ProtobufList<EditorComponentStoreItem> editorComponents_ = GeneratedMessageLite.emptyProtobufList();
    private int type_;

    private AvatarEditorStoreCategory() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AvatarEditorStoreCategory, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(AvatarEditorStoreCategory.DEFAULT_INSTANCE);
        }
    }

    public ComponentType getType() {
        ComponentType forNumber = ComponentType.forNumber(this.type_);
        return forNumber == null ? ComponentType.UNRECOGNIZED : forNumber;
    }

    public List<EditorComponentStoreItem> getEditorComponentsList() {
        return this.editorComponents_;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Parser<AvatarEditorStoreCategory> parser = null;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AvatarEditorStoreCategory();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\f\u0002\u001b", new Object[]{"type_", "editorComponents_", EditorComponentStoreItem.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                parser = PARSER;
                if (parser == null) {
                    synchronized (AvatarEditorStoreCategory.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static AvatarEditorStoreCategory getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        AvatarEditorStoreCategory avatarEditorStoreCategory = new AvatarEditorStoreCategory();
        DEFAULT_INSTANCE = avatarEditorStoreCategory;
        GeneratedMessageLite.registerDefaultInstance(AvatarEditorStoreCategory.class, avatarEditorStoreCategory);
    }
}
