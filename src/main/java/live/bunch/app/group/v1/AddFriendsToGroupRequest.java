package live.bunch.app.group.v1;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import live.bunch.model.v1.AccountId;
import live.bunch.model.v1.GroupId;

public final class AddFriendsToGroupRequest extends GeneratedMessageLite<AddFriendsToGroupRequest, AddFriendsToGroupRequest.Builder>
        implements MessageLiteOrBuilder {
    private static final AddFriendsToGroupRequest DEFAULT_INSTANCE;
    public static final int GROUP_ID_FIELD_NUMBER = 1;
    public static final int MEMBERS_TO_ADD_FIELD_NUMBER = 2;
    private static volatile Parser<AddFriendsToGroupRequest> PARSER;
    private GroupId groupId_;
    private Internal.ProtobufList<AccountId> membersToAdd_ = emptyProtobufList();

    private AddFriendsToGroupRequest() {
    }

    private void setGroupId(GroupId groupId) {
        groupId.getClass();
        this.groupId_ = groupId;
    }

    // The list may be the shared immutable default, so copy it before the first change.
    private void ensureMembersToAddIsMutable() {
        Internal.ProtobufList<AccountId> list = this.membersToAdd_;
        if (!list.isModifiable()) {
            this.membersToAdd_ = GeneratedMessageLite.mutableCopy(list);
        }
    }

    private void addAllMembersToAdd(Iterable<? extends AccountId> iterable) {
        ensureMembersToAddIsMutable();
        AbstractMessageLite.addAll(iterable, this.membersToAdd_);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object obj, Object obj2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AddFriendsToGroupRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\t\u0002\u001b", new Object[]{"groupId_", "membersToAdd_", AccountId.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AddFriendsToGroupRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (AddFriendsToGroupRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    static {
        AddFriendsToGroupRequest newInstance = new AddFriendsToGroupRequest();
        DEFAULT_INSTANCE = newInstance;
        GeneratedMessageLite.registerDefaultInstance(AddFriendsToGroupRequest.class, newInstance);
    }

    public static AddFriendsToGroupRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AddFriendsToGroupRequest, Builder>
            implements MessageLiteOrBuilder {
        private Builder() {
            super(AddFriendsToGroupRequest.DEFAULT_INSTANCE);
        }

        public Builder setGroupId(GroupId groupId) {
            copyOnWrite();
            ((AddFriendsToGroupRequest) this.instance).setGroupId(groupId);
            return this;
        }

        public Builder addAllMembersToAdd(Iterable<? extends AccountId> iterable) {
            copyOnWrite();
            ((AddFriendsToGroupRequest) this.instance).addAllMembersToAdd(iterable);
            return this;
        }
    }
}
