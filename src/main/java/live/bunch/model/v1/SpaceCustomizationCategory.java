package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class SpaceCustomizationCategory extends GeneratedMessageLite<SpaceCustomizationCategory, SpaceCustomizationCategory.Builder> implements MessageLiteOrBuilder {
    public static final int COLORS_FIELD_NUMBER = 2;
    public static final int EDITOR_ITEMS_FIELD_NUMBER = 1;
    private static final SpaceCustomizationCategory DEFAULT_INSTANCE;
    private static volatile Parser<SpaceCustomizationCategory> PARSER;
    private Internal.ProtobufList<ColorRGBA> colors_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<SpaceCustomizationEditorItem> editorItems_ = GeneratedMessageLite.emptyProtobufList();

    private SpaceCustomizationCategory() {
    }

    public List<SpaceCustomizationEditorItem> getEditorItemsList() {
        return this.editorItems_;
    }

    public List<ColorRGBA> getColorsList() {
        return this.colors_;
    }

    public static SpaceCustomizationCategory getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        SpaceCustomizationCategory defaultInstance = new SpaceCustomizationCategory();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SpaceCustomizationCategory.class, defaultInstance);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SpaceCustomizationCategory();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0002\u0000\u0001\u001b\u0002\u001b", new Object[]{"editorItems_", SpaceCustomizationEditorItem.class, "colors_", ColorRGBA.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser p = PARSER;
                if (p == null) {
                    synchronized (SpaceCustomizationCategory.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<SpaceCustomizationCategory, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(SpaceCustomizationCategory.DEFAULT_INSTANCE);
        }
    }
}
