package live.bunch.app.space.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

/**
 * <pre>
 * --- List public spaces ---
 * </pre>
 *
 * Protobuf type {@code live.bunch.app.space.v1.ListPublicSpacesResponse}
 */
public final class ListPublicSpacesResponse extends
        GeneratedMessageLite<
                ListPublicSpacesResponse, ListPublicSpacesResponse.Builder> implements
        // @@protoc_insertion_point(message_implements:live.bunch.app.space.v1.ListPublicSpacesResponse)
        MessageLiteOrBuilder {
    private ListPublicSpacesResponse() {
        spaceDetails_ = emptyProtobufList();
    }

    public static final int RESULT_FIELD_NUMBER = 1;
    private int result_;

    public static final int SPACE_DETAILS_FIELD_NUMBER = 2;
    private Internal.ProtobufList<live.bunch.model.v1.SpaceDetails> spaceDetails_;
    /**
     * <code>repeated .bunch.model.v1.SpaceDetails space_details = 2;</code>
     */
    public List<live.bunch.model.v1.SpaceDetails> getSpaceDetailsList() {
        return spaceDetails_;
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ListPublicSpacesResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "result_",
                        "spaceDetails_",
                        live.bunch.model.v1.SpaceDetails.class,
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\f\u0002"
                                + "\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<ListPublicSpacesResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (ListPublicSpacesResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<ListPublicSpacesResponse>(
                                            DEFAULT_INSTANCE);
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

    // @@protoc_insertion_point(class_scope:live.bunch.app.space.v1.ListPublicSpacesResponse)
    private static final ListPublicSpacesResponse DEFAULT_INSTANCE;
    static {
        ListPublicSpacesResponse defaultInstance = new ListPublicSpacesResponse();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(ListPublicSpacesResponse.class, defaultInstance);
    }

    private static volatile Parser<ListPublicSpacesResponse> PARSER;

    @SuppressWarnings("unused")
    public static ListPublicSpacesResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Protobuf type {@code live.bunch.app.space.v1.ListPublicSpacesResponse}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ListPublicSpacesResponse, Builder> implements
            // @@protoc_insertion_point(builder_implements:live.bunch.app.space.v1.ListPublicSpacesResponse)
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        // @@protoc_insertion_point(builder_scope:live.bunch.app.space.v1.ListPublicSpacesResponse)
    }
}
