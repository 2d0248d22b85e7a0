package live.bunch.app.club.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

import live.bunch.model.v1.ClubMembership;

public final class ListClubMembersResponse extends
        GeneratedMessageLite<
                ListClubMembersResponse, ListClubMembersResponse.Builder>
        implements
        MessageLiteOrBuilder {
    private ListClubMembersResponse() {
        members_ = emptyProtobufList();
    }

    public static final int RESULT_FIELD_NUMBER = 1;
    private int result_;

    public static final int MEMBERS_FIELD_NUMBER = 2;
    private Internal.ProtobufList<ClubMembership> members_;

    public List<ClubMembership> getMembersList() {
        return members_;
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{
                        "result_",
                        "members_",
                        ClubMembership.class,
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\f\u0002\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case NEW_MUTABLE_INSTANCE: {
                return new ListClubMembersResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ListClubMembersResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (ListClubMembersResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<ListClubMembersResponse>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final ListClubMembersResponse DEFAULT_INSTANCE;

    static {
        ListClubMembersResponse defaultInstance = new ListClubMembersResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                ListClubMembersResponse.class, defaultInstance);
    }

    public static ListClubMembersResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ListClubMembersResponse> PARSER;

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ListClubMembersResponse, Builder>
            implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }


}
