// Stand-in for com.google.api.ResourceProto (proto-google-common-protos). The real class needs the
// full protobuf runtime, which clashes with protobuf-javalite; the app only tests `resource` for null.
package com.google.api;

public final class ResourceProto {
  public static final Object resource = new Object();

  private ResourceProto() {}
}
