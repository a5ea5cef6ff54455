/*
 * Checks the UsdtService gRPC bindings end to end over an in-process transport and against the
 * proto schema. Each call test first runs serve, which fills the server and channel fields, and
 * shutDown closes both after every test. RecordingService keeps what reached it, so tests can
 * compare it with what was sent. The blocking, future and blocking-v2 stubs each get one call.
 */
package ci.orbit.junit.proto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import io.grpc.BindableService;
import io.grpc.ManagedChannel;
import io.grpc.MethodDescriptor;
import io.grpc.Server;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.inprocess.InProcessChannelBuilder;
import io.grpc.inprocess.InProcessServerBuilder;
import io.grpc.protobuf.ProtoMethodDescriptorSupplier;
import io.grpc.protobuf.ProtoServiceDescriptorSupplier;
import io.grpc.stub.StreamObserver;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class UsdtServiceGrpcTest {

  private Server server;
  private ManagedChannel channel;

  /** Records each request that reaches it and answers success. */
  private static final class RecordingService extends UsdtServiceGrpc.UsdtServiceImplBase {
    /**
     * Typed as Object so start and end requests share one list in arrival order; each handler adds
     * before answering, so the list is filled once the client holds the response.
     */
    final List<Object> received = new ArrayList<>();

    @Override
    public void startTestCase(TestCaseStartRequest request,
        StreamObserver<TestCaseResponse> responseObserver) {
      received.add(request);
      responseObserver.onNext(TestCaseResponse.newBuilder().setSuccess(true).build());
      responseObserver.onCompleted();
    }

    @Override
    public void endTestCase(TestCaseEndRequest request,
        StreamObserver<TestCaseResponse> responseObserver) {
      received.add(request);
      responseObserver.onNext(TestCaseResponse.newBuilder().setSuccess(true).build());
      responseObserver.onCompleted();
    }
  }

  /**
   * A freshly generated name keeps each test's server apart from the others, and directExecutor on
   * both ends runs the calls on the calling thread instead of a pool.
   */
  private void serve(BindableService service) throws Exception {
    String name = InProcessServerBuilder.generateName();
    server = InProcessServerBuilder.forName(name).directExecutor().addService(service).build().start();
    channel = InProcessChannelBuilder.forName(name).directExecutor().build();
  }

  @AfterEach
  void shutDown() throws Exception {
    // Cleanup is skipped when serve never assigned a server; the channel closes first so no new
    // calls start, then the server gets up to 5 seconds to stop.
    if (server != null) {
      channel.shutdownNow();
      server.shutdownNow().awaitTermination(5, TimeUnit.SECONDS);
    }
  }

  @Test
  void startReachesTheServiceAndBringsItsAnswerBack() throws Exception {
    RecordingService service = new RecordingService();
    serve(service);

    TestCaseResponse response = UsdtServiceGrpc.newBlockingStub(channel)
        .startTestCase(TestCaseStartRequest.newBuilder().setTestName("Login").build());

    assertTrue(response.getSuccess());
    assertEquals(List.of(TestCaseStartRequest.newBuilder().setTestName("Login").build()),
        service.received);
  }

  @Test
  void endReachesTheServiceWithNameAndResult() throws Exception {
    RecordingService service = new RecordingService();
    serve(service);
    TestCaseEndRequest end = TestCaseEndRequest.newBuilder().setTestName("Login").setPassed(false).build();

    // The future stub returns at once, so the timed get bounds the wait and a call that never
    // answers fails the test instead of hanging it.
    TestCaseResponse response = UsdtServiceGrpc.newFutureStub(channel).endTestCase(end)
        .get(5, TimeUnit.SECONDS);

    assertTrue(response.getSuccess());
    assertEquals(List.of(end), service.received);
  }

  @Test
  void methodLeftOutAnswersUnimplemented() throws Exception {
    // The anonymous subclass overrides neither method, so the base class's default answers the
    // call with UNIMPLEMENTED.
    serve(new UsdtServiceGrpc.UsdtServiceImplBase() {});

    StatusRuntimeException error = assertThrows(StatusRuntimeException.class,
        () -> UsdtServiceGrpc.newBlockingV2Stub(channel)
            .startTestCase(TestCaseStartRequest.newBuilder().setTestName("Login").build()));

    assertEquals(Status.Code.UNIMPLEMENTED, error.getStatus().getCode());
  }

  @Test
  void descriptorsResolveToTheProtoServiceAndMethods() {
    Descriptors.ServiceDescriptor service =
        ((ProtoServiceDescriptorSupplier) UsdtServiceGrpc.getServiceDescriptor().getSchemaDescriptor())
            .getServiceDescriptor();
    assertEquals(UsdtServiceGrpc.SERVICE_NAME, service.getFullName());

    for (MethodDescriptor<?, ?> method : List.of(
        UsdtServiceGrpc.getStartTestCaseMethod(), UsdtServiceGrpc.getEndTestCaseMethod())) {
      Descriptors.MethodDescriptor proto =
          ((ProtoMethodDescriptorSupplier) method.getSchemaDescriptor()).getMethodDescriptor();
      // A full method name is the service's full name, a slash, then the method's proto name.
      assertEquals(method.getFullMethodName(), service.getFullName() + "/" + proto.getName());
      assertSame(service, proto.getService());
      // The request marshaller's prototype message must carry the descriptor of the proto method's
      // declared input type.
      Object request = ((MethodDescriptor.PrototypeMarshaller<?>) method.getRequestMarshaller())
          .getMessagePrototype();
      assertEquals(proto.getInputType(), ((Message) request).getDescriptorForType());
    }
  }
}
