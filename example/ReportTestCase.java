// Reports one test case's start or end to a UsdtService server and prints its answer.
//
//   java -cp "target/classes:$(cat target/classpath.txt)" example/ReportTestCase.java \
//       localhost:50051 start Login
//   ... localhost:50051 end Login passed|failed

import ci.orbit.junit.proto.TestCaseEndRequest;
import ci.orbit.junit.proto.TestCaseResponse;
import ci.orbit.junit.proto.TestCaseStartRequest;
import ci.orbit.junit.proto.UsdtServiceGrpc;
import io.grpc.Grpc;
import io.grpc.InsecureChannelCredentials;
import io.grpc.ManagedChannel;

public class ReportTestCase {

  public static void main(String[] args) {
    ManagedChannel channel =
        Grpc.newChannelBuilder(args[0], InsecureChannelCredentials.create()).build();
    try {
      UsdtServiceGrpc.UsdtServiceBlockingStub stub = UsdtServiceGrpc.newBlockingStub(channel);
      TestCaseResponse response;
      if (args[1].equals("start")) {
        response = stub.startTestCase(
            TestCaseStartRequest.newBuilder().setTestName(args[2]).build());
      } else {
        response = stub.endTestCase(TestCaseEndRequest.newBuilder()
            .setTestName(args[2]).setPassed(args[3].equals("passed")).build());
      }
      System.out.println("success = " + response.getSuccess());
    } finally {
      channel.shutdownNow();
    }
  }
}
