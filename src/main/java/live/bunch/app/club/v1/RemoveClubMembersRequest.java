package live.bunch.app.club.v1;

import com.google.protobuf.MessageLiteOrBuilder;

import live.bunch.model.v1.ClubId;

/**
 * <pre>
 * RemoveClubMembersRequest represents a request object for removing account members from a club.
 * </pre>
 */
public  final class RemoveClubMembersRequest extends
        com.google.protobuf.GeneratedMessageLite<
                RemoveClubMembersRequest, RemoveClubMembersRequest.Builder> implements
        MessageLiteOrBuilder {
    private RemoveClubMembersRequest() {
        membersToRemove_ = emptyProtobufList();
    }
    public static final int CLUB_ID_FIELD_NUMBER = 2;
    private ClubId clubId_;
    /**
     * <pre>
     * Unique id identifying the club to remove members from.
     * </pre>
     */
    private void setClubId(live.bunch.model.v1.ClubId value) {
        value.getClass();
        clubId_ = value;
    }


    public static final int MEMBERS_TO_REMOVE_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList<live.bunch.model.v1.AccountId> membersToRemove_;
    private void ensureMembersToRemoveIsMutable() {
        com.google.protobuf.Internal.ProtobufList<live.bunch.model.v1.AccountId> tmp = membersToRemove_;
        if (!tmp.isModifiable()) {
            membersToRemove_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * <pre>
     * Unique ids identifying the account members to remove.
     * </pre>
     */
    private void addAllMembersToRemove(
            java.lang.Iterable<? extends live.bunch.model.v1.AccountId> values) {
        ensureMembersToRemoveIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, membersToRemove_);
    }


    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    /**
     * <pre>
     * RemoveClubMembersRequest represents a request object for removing account members from a club.
     * </pre>
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    live.bunch.app.club.v1.RemoveClubMembersRequest, Builder> implements
            MessageLiteOrBuilder {
        // Construct using live.bunch.app.club.v1.RemoveClubMembersRequest.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * Unique id identifying the club to remove members from.
         * </pre>
         */
        public Builder setClubId(live.bunch.model.v1.ClubId value) {
            copyOnWrite();
            instance.setClubId(value);
            return this;
        }

        /**
         * <pre>
         * Unique ids identifying the account members to remove.
         * </pre>
         */
        public Builder addAllMembersToRemove(
                java.lang.Iterable<? extends live.bunch.model.v1.AccountId> values) {
            copyOnWrite();
            instance.addAllMembersToRemove(values);
            return this;
        }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new live.bunch.app.club.v1.RemoveClubMembersRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "clubId_",
                        "membersToRemove_",
                        live.bunch.model.v1.AccountId.class,
                };
                java.lang.String info =
                        "\u0000\u0002\u0000\u0000\u0002\u0003\u0002\u0000\u0001\u0000\u0002\t\u0003" +
                                "\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<live.bunch.app.club.v1.RemoveClubMembersRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (live.bunch.app.club.v1.RemoveClubMembersRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<live.bunch.app.club.v1.RemoveClubMembersRequest>(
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


    private static final live.bunch.app.club.v1.RemoveClubMembersRequest DEFAULT_INSTANCE;
    static {
        RemoveClubMembersRequest defaultInstance = new RemoveClubMembersRequest();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                RemoveClubMembersRequest.class, defaultInstance);
    }

    public static live.bunch.app.club.v1.RemoveClubMembersRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<RemoveClubMembersRequest> PARSER;

}
