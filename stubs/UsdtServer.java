// Stand-in for the recording service that receives test events from the Java client. That service
// is another program and is not part of this library; this one serves the same UsdtService on a
// localhost port, records each start and end, prints a line for each, and runs until stopped.
//
//   java -cp "target/classes:$(cat target/classpath.txt)" stubs/UsdtServer.java 50051

import ci.orbit.junit.proto.TestCaseEndRequest;
import ci.orbit.junit.proto.TestCaseResponse;
import ci.orbit.junit.proto.TestCaseStartRequest;
import ci.orbit.junit.proto.UsdtServiceGrpc;
import io.grpc.InsecureServerCredentials;
import io.grpc.Server;
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder;
import io.grpc.stub.StreamObserver;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UsdtServer extends UsdtServiceGrpc.UsdtServiceImplBase {

  /** Start time, in nanoseconds, of each test name whose start was received. */
  private final Map<String, Long> starts = new ConcurrentHashMap<>();

  @Override
  public void startTestCase(TestCaseStartRequest request,
      StreamObserver<TestCaseResponse> responseObserver) {
    starts.put(request.getTestName(), System.nanoTime());
    System.out.println("start " + request.getTestName());
    answer(responseObserver, true);
  }

  @Override
  public void endTestCase(TestCaseEndRequest request,
      StreamObserver<TestCaseResponse> responseObserver) {
    Long start = starts.get(request.getTestName());
    if (start == null) {
      System.out.println("end " + request.getTestName() + ": no start received");
      answer(responseObserver, false);
      return;
    }
    long millis = (System.nanoTime() - start) / 1_000_000;
    System.out.println("end " + request.getTestName() + " " + (request.getPassed() ? "passed" : "failed")
        + " after " + millis + " ms");
    answer(responseObserver, true);
  }

  private static void answer(StreamObserver<TestCaseResponse> responseObserver, boolean success) {
    responseObserver.onNext(TestCaseResponse.newBuilder().setSuccess(success).build());
    responseObserver.onCompleted();
  }

  public static void main(String[] args) throws Exception {
    int port = Integer.parseInt(args[0]);
    Server server = NettyServerBuilder
        .forAddress(new InetSocketAddress(InetAddress.getLoopbackAddress(), port),
            InsecureServerCredentials.create())
        .addService(new UsdtServer())
        .build()
        .start();
    System.out.println("UsdtService stand-in listening on localhost:" + port);
    server.awaitTermination();
  }
}
