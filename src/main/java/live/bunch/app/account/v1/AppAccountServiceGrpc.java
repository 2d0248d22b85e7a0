/*
 * Lazily builds and caches one gRPC MethodDescriptor for each of the sixteen RPCs of the
 * live.bunch.app.account.v1.AppAccountService service, so client stubs and server bindings can
 * share the same descriptor objects. Each public getter reads its own volatile static field and,
 * only on the first call, builds the descriptor under a lock on the class object that all getters
 * share. Every descriptor combines SERVICE_NAME with the RPC name and gets protobuf-lite
 * marshallers made from the request and response default instances. All are UNARY except
 * UploadContacts, which is CLIENT_STREAMING. No call order is needed: any getter may run first,
 * from any thread.
 */
package live.bunch.app.account.v1;

import static io.grpc.MethodDescriptor.generateFullMethodName;

/**
 * Has only static members and a private constructor, so all state is the sixteen cached descriptor
 * fields, one per RPC, which stay null until their getter first runs.
 */
public final class AppAccountServiceGrpc {

  /**
   * A private constructor blocks instantiation, so everything is reached through the static
   * getters.
   */
  private AppAccountServiceGrpc() {}

  /**
   * Prefix of every full method name; gRPC routes a call by the full name, so this must match the
   * name the server registers, or every call here fails to resolve.
   */
  private static final String SERVICE_NAME = "live.bunch.app.account.v1.AppAccountService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<LoginRequest,
      LoginResponse> getLoginMethod;

  /**
   * Returns the Login descriptor, building it once; with generateFullMethodName the full name is
   * "live.bunch.app.account.v1.AppAccountService/Login", the service name and the RPC name joined
   * by a slash.
   */
  public static io.grpc.MethodDescriptor<LoginRequest,
      LoginResponse> getLoginMethod() {
    // A local copy lets the common path read the volatile field only once and return that value
    // without reading it again.
    io.grpc.MethodDescriptor<LoginRequest, LoginResponse> getLoginMethod;
    // Fast path: once the field is set, no lock is taken and the cached descriptor is returned.
    if ((getLoginMethod = AppAccountServiceGrpc.getLoginMethod) == null) {
      // The lock is the class object, shared by every getter here, so first calls to different
      // RPCs on different threads wait for one another briefly; once a field is set, its getter
      // never locks again.
      synchronized (AppAccountServiceGrpc.class) {
        // Second check under the lock: another thread may have built the descriptor while this one
        // waited, and without this check two different descriptor objects could be handed out.
        if ((getLoginMethod = AppAccountServiceGrpc.getLoginMethod) == null) {
          // The volatile write publishes the finished descriptor, so threads on the unlocked path
          // see a fully built object; UNARY means one request and one response, and each
          // marshaller uses its message's default instance to parse incoming bytes into that
          // message type.
          AppAccountServiceGrpc.getLoginMethod = getLoginMethod =
              io.grpc.MethodDescriptor.<LoginRequest, LoginResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "Login"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  LoginRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  LoginResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the local, which holds either the value read on the fast path or the one just built.
    return getLoginMethod;
  }

  /**
   * Stays null until getRefreshTokenMethod first runs; nothing in this class resets it afterward,
   * so the same instance is returned for the life of the class.
   */
  private static volatile io.grpc.MethodDescriptor<RefreshTokenRequest,
      RefreshTokenResponse> getRefreshTokenMethod;

  /**
   * Same double-checked pattern as the Login getter; the full name built here is
   * "live.bunch.app.account.v1.AppAccountService/RefreshToken".
   */
  public static io.grpc.MethodDescriptor<RefreshTokenRequest,
      RefreshTokenResponse> getRefreshTokenMethod() {
    io.grpc.MethodDescriptor<RefreshTokenRequest, RefreshTokenResponse> getRefreshTokenMethod;
    if ((getRefreshTokenMethod = AppAccountServiceGrpc.getRefreshTokenMethod) == null) {
      synchronized (AppAccountServiceGrpc.class) {
        if ((getRefreshTokenMethod = AppAccountServiceGrpc.getRefreshTokenMethod) == null) {
          // Field and local are set in one chained assignment, so the value returned on this first
          // call is the same object later callers read from the field.
          AppAccountServiceGrpc.getRefreshTokenMethod = getRefreshTokenMethod =
              io.grpc.MethodDescriptor.<RefreshTokenRequest, RefreshTokenResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "RefreshToken"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  RefreshTokenRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  RefreshTokenResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // After the first successful build, every call returns this same descriptor.
    return getRefreshTokenMethod;
  }

  /**
   * Cached descriptor for CreateAccountFrom3rdPartyToken; it is written once inside the class lock
   * and read without the lock afterward.
   */
  private static volatile io.grpc.MethodDescriptor<CreateAccountFrom3rdPartyTokenRequest,
      CreateAccountFrom3rdPartyTokenResponse> getCreateAccountFrom3rdPartyTokenMethod;

  /**
   * Builds the CreateAccountFrom3rdPartyToken descriptor on first use; the RPC name passed to
   * generateFullMethodName must keep this exact spelling and case, because the server matches on
   * the resulting string.
   */
  public static io.grpc.MethodDescriptor<CreateAccountFrom3rdPartyTokenRequest,
      CreateAccountFrom3rdPartyTokenResponse> getCreateAccountFrom3rdPartyTokenMethod() {
    io.grpc.MethodDescriptor<CreateAccountFrom3rdPartyTokenRequest, CreateAccountFrom3rdPartyTokenResponse> getCreateAccountFrom3rdPartyTokenMethod;
    if ((getCreateAccountFrom3rdPartyTokenMethod = AppAccountServiceGrpc.getCreateAccountFrom3rdPartyTokenMethod) == null) {
      synchronized (AppAccountServiceGrpc.class) {
        if ((getCreateAccountFrom3rdPartyTokenMethod = AppAccountServiceGrpc.getCreateAccountFrom3rdPartyTokenMethod) == null) {
          // If build() throws, the field stays null, and the next call tries again under the lock.
          AppAccountServiceGrpc.getCreateAccountFrom3rdPartyTokenMethod = getCreateAccountFrom3rdPartyTokenMethod =
              io.grpc.MethodDescriptor.<CreateAccountFrom3rdPartyTokenRequest, CreateAccountFrom3rdPartyTokenResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "CreateAccountFrom3rdPartyToken"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  CreateAccountFrom3rdPartyTokenRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  CreateAccountFrom3rdPartyTokenResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the descriptor for the unary CreateAccountFrom3rdPartyToken call.
    return getCreateAccountFrom3rdPartyTokenMethod;
  }

  /**
   * Null until getUpdateAccountSettingsMethod first runs.
   */
  private static volatile io.grpc.MethodDescriptor<UpdateAccountSettingsRequest,
      UpdateAccountSettingsResponse> getUpdateAccountSettingsMethod;

  /**
   * Lazily creates the UpdateAccountSettings descriptor, typed UpdateAccountSettingsRequest to
   * UpdateAccountSettingsResponse, with full name
   * "live.bunch.app.account.v1.AppAccountService/UpdateAccountSettings".
   */
  public static io.grpc.MethodDescriptor<UpdateAccountSettingsRequest,
      UpdateAccountSettingsResponse> getUpdateAccountSettingsMethod() {
    io.grpc.MethodDescriptor<UpdateAccountSettingsRequest, UpdateAccountSettingsResponse> getUpdateAccountSettingsMethod;
    if ((getUpdateAccountSettingsMethod = AppAccountServiceGrpc.getUpdateAccountSettingsMethod) == null) {
      synchronized (AppAccountServiceGrpc.class) {
        if ((getUpdateAccountSettingsMethod = AppAccountServiceGrpc.getUpdateAccountSettingsMethod) == null) {
          // Sampling to local tracing is turned on for this descriptor, the same as for every
          // other descriptor in the class.
          AppAccountServiceGrpc.getUpdateAccountSettingsMethod = getUpdateAccountSettingsMethod =
              io.grpc.MethodDescriptor.<UpdateAccountSettingsRequest, UpdateAccountSettingsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "UpdateAccountSettings"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  UpdateAccountSettingsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  UpdateAccountSettingsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUpdateAccountSettingsMethod;
  }

  /**
   * Holds the UpdateFCMToken descriptor once built.
   */
  private static volatile io.grpc.MethodDescriptor<UpdateFCMTokenRequest,
      UpdateFCMTokenResponse> getUpdateFCMTokenMethod;

  /**
   * Returns the UpdateFCMToken descriptor, built once under the shared class lock.
   */
  public static io.grpc.MethodDescriptor<UpdateFCMTokenRequest,
      UpdateFCMTokenResponse> getUpdateFCMTokenMethod() {
    io.grpc.MethodDescriptor<UpdateFCMTokenRequest, UpdateFCMTokenResponse> getUpdateFCMTokenMethod;
    if ((getUpdateFCMTokenMethod = AppAccountServiceGrpc.getUpdateFCMTokenMethod) == null) {
      synchronized (AppAccountServiceGrpc.class) {
        if ((getUpdateFCMTokenMethod = AppAccountServiceGrpc.getUpdateFCMTokenMethod) == null) {
          // The marshallers are bound to UpdateFCMTokenRequest and UpdateFCMTokenResponse, so a
          // payload of another message type is not decoded as these messages by this descriptor.
          AppAccountServiceGrpc.getUpdateFCMTokenMethod = getUpdateFCMTokenMethod =
              io.grpc.MethodDescriptor.<UpdateFCMTokenRequest, UpdateFCMTokenResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "UpdateFCMToken"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  UpdateFCMTokenRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  UpdateFCMTokenResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUpdateFCMTokenMethod;
  }

  /**
   * Holds the DeleteAccount descriptor after its first build.
   */
  private static volatile io.grpc.MethodDescriptor<DeleteAccountRequest,
      DeleteAccountResponse> getDeleteAccountMethod;

  /**
   * Builds the DeleteAccount descriptor on first call and returns the cached one on later calls;
   * its full name ends in "/DeleteAccount".
   */
  public static io.grpc.MethodDescriptor<DeleteAccountRequest,
      DeleteAccountResponse> getDeleteAccountMethod() {
    io.grpc.MethodDescriptor<DeleteAccountRequest, DeleteAccountResponse> getDeleteAccountMethod;
    if ((getDeleteAccountMethod = AppAccountServiceGrpc.getDeleteAccountMethod) == null) {
      synchronized (AppAccountServiceGrpc.class) {
        if ((getDeleteAccountMethod = AppAccountServiceGrpc.getDeleteAccountMethod) == null) {
          // Protobuf-lite marshallers are used throughout, so only lite message classes with
          // getDefaultInstance are needed here.
          AppAccountServiceGrpc.getDeleteAccountMethod = getDeleteAccountMethod =
              io.grpc.MethodDescriptor.<DeleteAccountRequest, DeleteAccountResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "DeleteAccount"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  DeleteAccountRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  DeleteAccountResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getDeleteAccountMethod;
  }

  /**
   * Holds the Logout descriptor after its first build.
   */
  private static volatile io.grpc.MethodDescriptor<LogoutRequest,
      LogoutResponse> getLogoutMethod;

  /**
   * Returns the Logout descriptor, "live.bunch.app.account.v1.AppAccountService/Logout", typed
   * LogoutRequest to LogoutResponse.
   */
  public static io.grpc.MethodDescriptor<LogoutRequest,
      LogoutResponse> getLogoutMethod() {
    io.grpc.MethodDescriptor<LogoutRequest, LogoutResponse> getLogoutMethod;
    if ((getLogoutMethod = AppAccountServiceGrpc.getLogoutMethod) == null) {
      synchronized (AppAccountServiceGrpc.class) {
        if ((getLogoutMethod = AppAccountServiceGrpc.getLogoutMethod) == null) {
          AppAccountServiceGrpc.getLogoutMethod = getLogoutMethod =
              io.grpc.MethodDescriptor.<LogoutRequest, LogoutResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "Logout"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  LogoutRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  LogoutResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getLogoutMethod;
  }

  /**
   * The field name repeats "get" because the RPC itself is named GetChatToken.
   */
  private static volatile io.grpc.MethodDescriptor<GetChatTokenRequest,
      GetChatTokenResponse> getGetChatTokenMethod;

  /**
   * Lazily builds the GetChatToken descriptor; the doubled "getGet" prefix comes from adding "get"
   * to the RPC name GetChatToken.
   */
  public static io.grpc.MethodDescriptor<GetChatTokenRequest,
      GetChatTokenResponse> getGetChatTokenMethod() {
    io.grpc.MethodDescriptor<GetChatTokenRequest, GetChatTokenResponse> getGetChatTokenMethod;
    if ((getGetChatTokenMethod = AppAccountServiceGrpc.getGetChatTokenMethod) == null) {
      synchronized (AppAccountServiceGrpc.class) {
        if ((getGetChatTokenMethod = AppAccountServiceGrpc.getGetChatTokenMethod) == null) {
          // Full method name here is "live.bunch.app.account.v1.AppAccountService/GetChatToken".
          AppAccountServiceGrpc.getGetChatTokenMethod = getGetChatTokenMethod =
              io.grpc.MethodDescriptor.<GetChatTokenRequest, GetChatTokenResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetChatToken"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetChatTokenRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetChatTokenResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetChatTokenMethod;
  }

  /**
   * Holds the SetParentalControlsDetails descriptor after its first build.
   */
  private static volatile io.grpc.MethodDescriptor<SetParentalControlsDetailsRequest,
      SetParentalControlsDetailsResponse> getSetParentalControlsDetailsMethod;

  /**
   * Builds the SetParentalControlsDetails descriptor once and then serves it from the volatile
   * field.
   */
  public static io.grpc.MethodDescriptor<SetParentalControlsDetailsRequest,
      SetParentalControlsDetailsResponse> getSetParentalControlsDetailsMethod() {
    io.grpc.MethodDescriptor<SetParentalControlsDetailsRequest, SetParentalControlsDetailsResponse> getSetParentalControlsDetailsMethod;
    if ((getSetParentalControlsDetailsMethod = AppAccountServiceGrpc.getSetParentalControlsDetailsMethod) == null) {
      synchronized (AppAccountServiceGrpc.class) {
        if ((getSetParentalControlsDetailsMethod = AppAccountServiceGrpc.getSetParentalControlsDetailsMethod) == null) {
          AppAccountServiceGrpc.getSetParentalControlsDetailsMethod = getSetParentalControlsDetailsMethod =
              io.grpc.MethodDescriptor.<SetParentalControlsDetailsRequest, SetParentalControlsDetailsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "SetParentalControlsDetails"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  SetParentalControlsDetailsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  SetParentalControlsDetailsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getSetParentalControlsDetailsMethod;
  }

  /**
   * Holds the UpdateParentalControlsPin descriptor after its first build.
   */
  private static volatile io.grpc.MethodDescriptor<UpdateParentalControlsPinRequest,
      UpdateParentalControlsPinResponse> getUpdateParentalControlsPinMethod;

  /**
   * Returns the UpdateParentalControlsPin descriptor; its RPC name uses "Controls", while the next
   * getter's uses "Control", and each string must match the server exactly.
   */
  public static io.grpc.MethodDescriptor<UpdateParentalControlsPinRequest,
      UpdateParentalControlsPinResponse> getUpdateParentalControlsPinMethod() {
    io.grpc.MethodDescriptor<UpdateParentalControlsPinRequest, UpdateParentalControlsPinResponse> getUpdateParentalControlsPinMethod;
    if ((getUpdateParentalControlsPinMethod = AppAccountServiceGrpc.getUpdateParentalControlsPinMethod) == null) {
      synchronized (AppAccountServiceGrpc.class) {
        if ((getUpdateParentalControlsPinMethod = AppAccountServiceGrpc.getUpdateParentalControlsPinMethod) == null) {
          AppAccountServiceGrpc.getUpdateParentalControlsPinMethod = getUpdateParentalControlsPinMethod =
              io.grpc.MethodDescriptor.<UpdateParentalControlsPinRequest, UpdateParentalControlsPinResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "UpdateParentalControlsPin"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  UpdateParentalControlsPinRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  UpdateParentalControlsPinResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUpdateParentalControlsPinMethod;
  }

  /**
   * Holds the CheckParentalControlPin descriptor after its first build.
   */
  private static volatile io.grpc.MethodDescriptor<CheckParentalControlPinRequest,
      CheckParentalControlPinResponse> getCheckParentalControlPinMethod;

  /**
   * Lazily builds the CheckParentalControlPin descriptor, with full name ending in
   * "/CheckParentalControlPin" (singular "Control").
   */
  public static io.grpc.MethodDescriptor<CheckParentalControlPinRequest,
      CheckParentalControlPinResponse> getCheckParentalControlPinMethod() {
    io.grpc.MethodDescriptor<CheckParentalControlPinRequest, CheckParentalControlPinResponse> getCheckParentalControlPinMethod;
    if ((getCheckParentalControlPinMethod = AppAccountServiceGrpc.getCheckParentalControlPinMethod) == null) {
      synchronized (AppAccountServiceGrpc.class) {
        if ((getCheckParentalControlPinMethod = AppAccountServiceGrpc.getCheckParentalControlPinMethod) == null) {
          AppAccountServiceGrpc.getCheckParentalControlPinMethod = getCheckParentalControlPinMethod =
              io.grpc.MethodDescriptor.<CheckParentalControlPinRequest, CheckParentalControlPinResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "CheckParentalControlPin"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  CheckParentalControlPinRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  CheckParentalControlPinResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getCheckParentalControlPinMethod;
  }

  /**
   * Holds the GetParentalControls descriptor after its first build.
   */
  private static volatile io.grpc.MethodDescriptor<GetParentalControlsRequest,
      GetParentalControlsResponse> getGetParentalControlsMethod;

  /**
   * Returns the GetParentalControls descriptor, typed GetParentalControlsRequest to
   * GetParentalControlsResponse and built on first call.
   */
  public static io.grpc.MethodDescriptor<GetParentalControlsRequest,
      GetParentalControlsResponse> getGetParentalControlsMethod() {
    io.grpc.MethodDescriptor<GetParentalControlsRequest, GetParentalControlsResponse> getGetParentalControlsMethod;
    if ((getGetParentalControlsMethod = AppAccountServiceGrpc.getGetParentalControlsMethod) == null) {
      synchronized (AppAccountServiceGrpc.class) {
        if ((getGetParentalControlsMethod = AppAccountServiceGrpc.getGetParentalControlsMethod) == null) {
          AppAccountServiceGrpc.getGetParentalControlsMethod = getGetParentalControlsMethod =
              io.grpc.MethodDescriptor.<GetParentalControlsRequest, GetParentalControlsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetParentalControls"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetParentalControlsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetParentalControlsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetParentalControlsMethod;
  }

  /**
   * Holds the GetContactInformationPresence descriptor after its first build.
   */
  private static volatile io.grpc.MethodDescriptor<GetContactInformationPresenceRequest,
      GetContactInformationPresenceResponse> getGetContactInformationPresenceMethod;

  /**
   * Builds the GetContactInformationPresence descriptor on first use; later calls skip the lock
   * entirely.
   */
  public static io.grpc.MethodDescriptor<GetContactInformationPresenceRequest,
      GetContactInformationPresenceResponse> getGetContactInformationPresenceMethod() {
    io.grpc.MethodDescriptor<GetContactInformationPresenceRequest, GetContactInformationPresenceResponse> getGetContactInformationPresenceMethod;
    if ((getGetContactInformationPresenceMethod = AppAccountServiceGrpc.getGetContactInformationPresenceMethod) == null) {
      synchronized (AppAccountServiceGrpc.class) {
        if ((getGetContactInformationPresenceMethod = AppAccountServiceGrpc.getGetContactInformationPresenceMethod) == null) {
          AppAccountServiceGrpc.getGetContactInformationPresenceMethod = getGetContactInformationPresenceMethod =
              io.grpc.MethodDescriptor.<GetContactInformationPresenceRequest, GetContactInformationPresenceResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetContactInformationPresence"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetContactInformationPresenceRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetContactInformationPresenceResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetContactInformationPresenceMethod;
  }

  /**
   * Holds the SubmitPhoneNumber descriptor after its first build.
   */
  private static volatile io.grpc.MethodDescriptor<SubmitPhoneNumberRequest,
      SubmitPhoneNumberResponse> getSubmitPhoneNumberMethod;

  /**
   * Returns the SubmitPhoneNumber descriptor,
   * "live.bunch.app.account.v1.AppAccountService/SubmitPhoneNumber", as a unary call.
   */
  public static io.grpc.MethodDescriptor<SubmitPhoneNumberRequest,
      SubmitPhoneNumberResponse> getSubmitPhoneNumberMethod() {
    io.grpc.MethodDescriptor<SubmitPhoneNumberRequest, SubmitPhoneNumberResponse> getSubmitPhoneNumberMethod;
    if ((getSubmitPhoneNumberMethod = AppAccountServiceGrpc.getSubmitPhoneNumberMethod) == null) {
      synchronized (AppAccountServiceGrpc.class) {
        if ((getSubmitPhoneNumberMethod = AppAccountServiceGrpc.getSubmitPhoneNumberMethod) == null) {
          AppAccountServiceGrpc.getSubmitPhoneNumberMethod = getSubmitPhoneNumberMethod =
              io.grpc.MethodDescriptor.<SubmitPhoneNumberRequest, SubmitPhoneNumberResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "SubmitPhoneNumber"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  SubmitPhoneNumberRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  SubmitPhoneNumberResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getSubmitPhoneNumberMethod;
  }

  /**
   * Holds the VerifyPhoneNumber descriptor after its first build.
   */
  private static volatile io.grpc.MethodDescriptor<VerifyPhoneNumberRequest,
      VerifyPhoneNumberResponse> getVerifyPhoneNumberMethod;

  /**
   * Lazily builds the VerifyPhoneNumber descriptor, typed VerifyPhoneNumberRequest to
   * VerifyPhoneNumberResponse.
   */
  public static io.grpc.MethodDescriptor<VerifyPhoneNumberRequest,
      VerifyPhoneNumberResponse> getVerifyPhoneNumberMethod() {
    io.grpc.MethodDescriptor<VerifyPhoneNumberRequest, VerifyPhoneNumberResponse> getVerifyPhoneNumberMethod;
    if ((getVerifyPhoneNumberMethod = AppAccountServiceGrpc.getVerifyPhoneNumberMethod) == null) {
      synchronized (AppAccountServiceGrpc.class) {
        if ((getVerifyPhoneNumberMethod = AppAccountServiceGrpc.getVerifyPhoneNumberMethod) == null) {
          AppAccountServiceGrpc.getVerifyPhoneNumberMethod = getVerifyPhoneNumberMethod =
              io.grpc.MethodDescriptor.<VerifyPhoneNumberRequest, VerifyPhoneNumberResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "VerifyPhoneNumber"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  VerifyPhoneNumberRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  VerifyPhoneNumberResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getVerifyPhoneNumberMethod;
  }

  /**
   * Holds the UploadContacts descriptor, the only one in this class that is not unary.
   */
  private static volatile io.grpc.MethodDescriptor<UploadContactsRequest,
      UploadContactsResponse> getUploadContactsMethod;

  /**
   * Builds the UploadContacts descriptor with the same locking as the others, but its call type
   * differs, so callers and handlers must treat it as a stream of requests rather than as a single
   * request.
   */
  public static io.grpc.MethodDescriptor<UploadContactsRequest,
      UploadContactsResponse> getUploadContactsMethod() {
    io.grpc.MethodDescriptor<UploadContactsRequest, UploadContactsResponse> getUploadContactsMethod;
    if ((getUploadContactsMethod = AppAccountServiceGrpc.getUploadContactsMethod) == null) {
      synchronized (AppAccountServiceGrpc.class) {
        if ((getUploadContactsMethod = AppAccountServiceGrpc.getUploadContactsMethod) == null) {
          // CLIENT_STREAMING: the client sends any number of UploadContactsRequest messages, then
          // half-closes, and the server replies with one UploadContactsResponse; the request
          // marshaller is applied to each message in the stream.
          AppAccountServiceGrpc.getUploadContactsMethod = getUploadContactsMethod =
              io.grpc.MethodDescriptor.<UploadContactsRequest, UploadContactsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.CLIENT_STREAMING)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "UploadContacts"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  UploadContactsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  UploadContactsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the cached client-streaming descriptor; like every getter here, it gives back the
    // same instance on every call after the first build.
    return getUploadContactsMethod;
  }
}
