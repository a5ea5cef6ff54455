/*
 * Wires up a gRPC service with two unary calls, one for the start of a test case and one for its
 * end. Each call takes its own request message and returns the shared TestCaseResponse. Method
 * descriptors are built lazily on first use and cached in static volatile fields. Client stubs,
 * the server binding and the service descriptor all read them through the same getters, so both
 * sides agree on names and marshallers. Clients pick one of four stub styles, while servers
 * implement AsyncService and pass it to bindService, which routes each incoming call by a numeric
 * method id to the matching handler.
 */
package ci.orbit.junit.proto;

@io.grpc.stub.annotations.GrpcGenerated
public final class UsdtServiceGrpc {

  /**
   * The private constructor keeps this class from being instantiated; all access goes through
   * static members and nested types.
   */
  private UsdtServiceGrpc() {}

  /**
   * Prefix of every full method name, so a call to the first method travels as
   * "usdt.UsdtService/StartTestCase"; client and server must use the same string for a call to be
   * routed.
   */
  public static final java.lang.String SERVICE_NAME = "usdt.UsdtService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<TestCaseStartRequest,
      TestCaseResponse> getStartTestCaseMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "StartTestCase",
      requestType = TestCaseStartRequest.class,
      responseType = TestCaseResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<TestCaseStartRequest,
      TestCaseResponse> getStartTestCaseMethod() {
    // The volatile field is copied into a local so the common path reads it only once and returns
    // the value that was checked.
    io.grpc.MethodDescriptor<TestCaseStartRequest, TestCaseResponse> getStartTestCaseMethod;
    // First check without the lock: once the descriptor exists, every later call returns here and
    // takes no lock.
    if ((getStartTestCaseMethod = UsdtServiceGrpc.getStartTestCaseMethod) == null) {
      synchronized (UsdtServiceGrpc.class) {
        // Checked again under the class lock, because another thread may have built and stored the
        // descriptor while this one waited; without this step two different descriptor objects
        // could be published.
        if ((getStartTestCaseMethod = UsdtServiceGrpc.getStartTestCaseMethod) == null) {
          // The builder sets the call type, the full name, protobuf marshallers taken from each
          // message's default instance and a schema supplier for reflection, then assigns the
          // result to both the field and the local.
          UsdtServiceGrpc.getStartTestCaseMethod = getStartTestCaseMethod =
              io.grpc.MethodDescriptor.<TestCaseStartRequest, TestCaseResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "StartTestCase"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  TestCaseStartRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  TestCaseResponse.getDefaultInstance()))
              .setSchemaDescriptor(new UsdtServiceMethodDescriptorSupplier("StartTestCase"))
              .build();
        }
      }
    }
    // Returns the local rather than rereading the volatile field.
    return getStartTestCaseMethod;
  }

  private static volatile io.grpc.MethodDescriptor<TestCaseEndRequest,
      TestCaseResponse> getEndTestCaseMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "EndTestCase",
      requestType = TestCaseEndRequest.class,
      responseType = TestCaseResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<TestCaseEndRequest,
      TestCaseResponse> getEndTestCaseMethod() {
    // Same double-checked lazy build as the start descriptor; only the request type and method
    // name differ.
    io.grpc.MethodDescriptor<TestCaseEndRequest, TestCaseResponse> getEndTestCaseMethod;
    if ((getEndTestCaseMethod = UsdtServiceGrpc.getEndTestCaseMethod) == null) {
      synchronized (UsdtServiceGrpc.class) {
        if ((getEndTestCaseMethod = UsdtServiceGrpc.getEndTestCaseMethod) == null) {
          UsdtServiceGrpc.getEndTestCaseMethod = getEndTestCaseMethod =
              io.grpc.MethodDescriptor.<TestCaseEndRequest, TestCaseResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "EndTestCase"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  TestCaseEndRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  TestCaseResponse.getDefaultInstance()))
              .setSchemaDescriptor(new UsdtServiceMethodDescriptorSupplier("EndTestCase"))
              .build();
        }
      }
    }
    return getEndTestCaseMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static UsdtServiceStub newStub(io.grpc.Channel channel) {
    // The factory lets the gRPC stub base class create the stub with default call options.
    io.grpc.stub.AbstractStub.StubFactory<UsdtServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<UsdtServiceStub>() {
        @java.lang.Override
        public UsdtServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new UsdtServiceStub(channel, callOptions);
        }
      };
    // The base class passes the channel and default options to the factory above.
    return UsdtServiceStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static UsdtServiceBlockingV2Stub newBlockingV2Stub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<UsdtServiceBlockingV2Stub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<UsdtServiceBlockingV2Stub>() {
        @java.lang.Override
        public UsdtServiceBlockingV2Stub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new UsdtServiceBlockingV2Stub(channel, callOptions);
        }
      };
    // Built the same way as the async stub, but its calls block the caller.
    return UsdtServiceBlockingV2Stub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static UsdtServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<UsdtServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<UsdtServiceBlockingStub>() {
        @java.lang.Override
        public UsdtServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new UsdtServiceBlockingStub(channel, callOptions);
        }
      };
    // Produces the other blocking stub type, whose methods have the same signatures as the V2
    // stub's.
    return UsdtServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static UsdtServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<UsdtServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<UsdtServiceFutureStub>() {
        @java.lang.Override
        public UsdtServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new UsdtServiceFutureStub(channel, callOptions);
        }
      };
    // Returns a stub whose calls give back a ListenableFuture instead of blocking or taking an
    // observer.
    return UsdtServiceFutureStub.newStub(factory, channel);
  }

  /**
   * <pre>
   * Service pour recevoir les &#233;v&#233;nements de tests depuis le client Java.
   * </pre>
   */
  public interface AsyncService {

    /**
     * <pre>
     * Enregistre le debut d'execution d'un test.
     * </pre>
     */
    default void startTestCase(TestCaseStartRequest request,
        io.grpc.stub.StreamObserver<TestCaseResponse> responseObserver) {
      // A server that does not override this replies with an UNIMPLEMENTED status instead of
      // failing to compile or hanging.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getStartTestCaseMethod(), responseObserver);
    }

    /**
     * <pre>
     * Enregistre la fin d'execution d'un test.
     * </pre>
     */
    default void endTestCase(TestCaseEndRequest request,
        io.grpc.stub.StreamObserver<TestCaseResponse> responseObserver) {
      // Same UNIMPLEMENTED fallback for the end call, so an implementation can override just one
      // of the two methods.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getEndTestCaseMethod(), responseObserver);
    }
  }

  /**
   * Base class for the server implementation of the service UsdtService.
   * <pre>
   * Service pour recevoir les &#233;v&#233;nements de tests depuis le client Java.
   * </pre>
   */
  public static abstract class UsdtServiceImplBase
      implements io.grpc.BindableService, AsyncService {

    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      // Marked final so subclasses cannot change the routing; it delegates to the static
      // bindService with this instance as the handler.
      return UsdtServiceGrpc.bindService(this);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service UsdtService.
   * <pre>
   * Service pour recevoir les &#233;v&#233;nements de tests depuis le client Java.
   * </pre>
   */
  public static final class UsdtServiceStub
      extends io.grpc.stub.AbstractAsyncStub<UsdtServiceStub> {
    private UsdtServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected UsdtServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // The stub base class calls build when a with-method such as a deadline or interceptor
      // change creates a copy, so each copy keeps this concrete type.
      return new UsdtServiceStub(channel, callOptions);
    }

    /**
     * <pre>
     * Enregistre le debut d'execution d'un test.
     * </pre>
     */
    public void startTestCase(TestCaseStartRequest request,
        io.grpc.stub.StreamObserver<TestCaseResponse> responseObserver) {
      // A new ClientCall is made for every invocation with the stub's current options; the
      // observer later receives either one response and completion, or an error.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getStartTestCaseMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Enregistre la fin d'execution d'un test.
     * </pre>
     */
    public void endTestCase(TestCaseEndRequest request,
        io.grpc.stub.StreamObserver<TestCaseResponse> responseObserver) {
      // Same asynchronous pattern as startTestCase, using the end descriptor.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getEndTestCaseMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service UsdtService.
   * <pre>
   * Service pour recevoir les &#233;v&#233;nements de tests depuis le client Java.
   * </pre>
   */
  public static final class UsdtServiceBlockingV2Stub
      extends io.grpc.stub.AbstractBlockingStub<UsdtServiceBlockingV2Stub> {
    private UsdtServiceBlockingV2Stub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected UsdtServiceBlockingV2Stub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new UsdtServiceBlockingV2Stub(channel, callOptions);
    }

    /**
     * <pre>
     * Enregistre le debut d'execution d'un test.
     * </pre>
     */
    public TestCaseResponse startTestCase(TestCaseStartRequest request) {
      // Blocks the calling thread until the server replies; a failed call is raised as a runtime
      // exception carrying the gRPC status rather than returned.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getStartTestCaseMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Enregistre la fin d'execution d'un test.
     * </pre>
     */
    public TestCaseResponse endTestCase(TestCaseEndRequest request) {
      // Same blocking call using the end descriptor.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getEndTestCaseMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service UsdtService.
   * <pre>
   * Service pour recevoir les &#233;v&#233;nements de tests depuis le client Java.
   * </pre>
   */
  public static final class UsdtServiceBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<UsdtServiceBlockingStub> {
    private UsdtServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected UsdtServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new UsdtServiceBlockingStub(channel, callOptions);
    }

    /**
     * <pre>
     * Enregistre le debut d'execution d'un test.
     * </pre>
     */
    public TestCaseResponse startTestCase(TestCaseStartRequest request) {
      // Same blocking call as the V2 stub.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getStartTestCaseMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Enregistre la fin d'execution d'un test.
     * </pre>
     */
    public TestCaseResponse endTestCase(TestCaseEndRequest request) {
      // Same blocking call as the V2 stub, for the end event.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getEndTestCaseMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service UsdtService.
   * <pre>
   * Service pour recevoir les &#233;v&#233;nements de tests depuis le client Java.
   * </pre>
   */
  public static final class UsdtServiceFutureStub
      extends io.grpc.stub.AbstractFutureStub<UsdtServiceFutureStub> {
    private UsdtServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected UsdtServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new UsdtServiceFutureStub(channel, callOptions);
    }

    /**
     * <pre>
     * Enregistre le debut d'execution d'un test.
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<TestCaseResponse> startTestCase(
        TestCaseStartRequest request) {
      // Returns at once; the future completes with the response or fails with the call's status.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getStartTestCaseMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Enregistre la fin d'execution d'un test.
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<TestCaseResponse> endTestCase(
        TestCaseEndRequest request) {
      // Future-based counterpart of endTestCase.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getEndTestCaseMethod(), getCallOptions()), request);
    }
  }

  /**
   * These ids link bindService to the switch in MethodHandlers; they must stay distinct, and each
   * must be paired with the descriptor whose types match its case.
   */
  private static final int METHODID_START_TEST_CASE = 0;
  private static final int METHODID_END_TEST_CASE = 1;

  /**
   * One handler class implements all four call-shape interfaces, but bindService only registers it
   * through asyncUnaryCall, so only the unary invoke below is reached.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The user's service implementation that all routed calls reach.
     */
    private final AsyncService serviceImpl;
    private final int methodId;

    MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The unchecked casts hold only because bindService pairs each id with the descriptor
      // carrying the same request and response types.
      switch (methodId) {
        case METHODID_START_TEST_CASE:
          serviceImpl.startTestCase((TestCaseStartRequest) request,
              (io.grpc.stub.StreamObserver<TestCaseResponse>) responseObserver);
          break;
        case METHODID_END_TEST_CASE:
          serviceImpl.endTestCase((TestCaseEndRequest) request,
              (io.grpc.stub.StreamObserver<TestCaseResponse>) responseObserver);
          break;
        default:
          // Reached only if a handler is built with an id not listed above.
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // No method of this service streams requests, so this switch has no cases and any call here
      // throws.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * The server side uses the same cached descriptors as the clients, so method names and
   * marshallers match on both ends; each method gets its own handler, told apart by id.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getStartTestCaseMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              TestCaseStartRequest,
              TestCaseResponse>(
                service, METHODID_START_TEST_CASE)))
        .addMethod(
          getEndTestCaseMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              TestCaseEndRequest,
              TestCaseResponse>(
                service, METHODID_END_TEST_CASE)))
        .build();
  }

  /**
   * Both suppliers resolve the proto file through TestEvents and look up the service by its short
   * name; if that name is missing from the file, findServiceByName returns null.
   */
  private static abstract class UsdtServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    UsdtServiceBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return TestEvents.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      return getFileDescriptor().findServiceByName("UsdtService");
    }
  }

  /**
   * Adds nothing to the base; it is attached to the service descriptor to expose file-level schema
   * for reflection.
   */
  private static final class UsdtServiceFileDescriptorSupplier
      extends UsdtServiceBaseDescriptorSupplier {
    UsdtServiceFileDescriptorSupplier() {}
  }

  private static final class UsdtServiceMethodDescriptorSupplier
      extends UsdtServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    /**
     * Short name such as "StartTestCase", passed in by the matching descriptor getter.
     */
    private final java.lang.String methodName;

    UsdtServiceMethodDescriptorSupplier(java.lang.String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Looks the method up by name within the resolved service; a name not in the proto gives
      // null.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cached service descriptor, built lazily by the getter below.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Same double-checked locking as the method descriptor getters.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (UsdtServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // The method getters called here take the same class lock, which is allowed because Java
          // monitors are reentrant, so the thread can build both descriptors while already holding
          // the lock.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new UsdtServiceFileDescriptorSupplier())
              .addMethod(getStartTestCaseMethod())
              .addMethod(getEndTestCaseMethod())
              .build();
        }
      }
    }
    // Returns the local copy, so each caller gets the instance that was checked or built.
    return result;
  }
}
