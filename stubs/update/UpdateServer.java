/*
 * Stand-in for the update server, which can't be had: answers GET /update/getver.php with the
 * version it is started with. The program reaches it through the JVM's proxy setting
 * (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT).
 * Run: java -cp target/classes update.UpdateServer VERSION PORT
 */
package update;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpServer;

public final class UpdateServer {
   public static HttpServer start(final String version, int port) throws IOException {
      HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
      server.createContext("/update/getver.php", exchange -> {
         byte[] body = version.getBytes("UTF-8");
         exchange.sendResponseHeaders(200, body.length);
         try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
         }
      });
      server.start();
      System.out.println("update stand-in answers " + version + " on port " + server.getAddress().getPort());
      return server;
   }

   public static void main(String[] args) throws IOException {
      start(args[0], Integer.parseInt(args[1]));
   }
}
