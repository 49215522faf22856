/*
 * Stand-in for the update server and its report collector, which are not part of this project.
 * A small HTTP server on localhost: GET serves the files of its folders (the first folder that
 * holds the path wins), so the client downloads the server's own classes (stubs/server/java,
 * compiled to target/server-classes) and the update data (stubs/server/data); POST to /collector
 * records the report and answers SUCCESS.
 *
 * Usage: java -cp target/classes updateserver.UpdateServer PORT FOLDER [FOLDER...]
 */
package updateserver;

import com.sun.net.httpserver.HttpExchange;
import com.zerog.common.io.StreamCoupler;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Vector;

public class UpdateServer implements HttpHandler {

    public static final String COLLECTOR_PATH = "/collector";

    private HttpServer server;
    private File[] folders;
    private Vector reports = new Vector();

    public UpdateServer(int port, File[] folders) throws IOException {
        this.folders = folders;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this);
        server.start();
    }

    /**
     * The reports received by the collector, oldest first.
     */
    public Vector getReports() {
        return reports;
    }

    public void stop() {
        server.stop(0);
    }

    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (exchange.getRequestMethod().equals("POST") && path.equals(COLLECTOR_PATH)) {
                String report = new String(readAll(exchange.getRequestBody()), "ISO-8859-1");
                reports.addElement(report);
                System.out.println("Report received:\n" + report);
                respond(exchange, 200, "SUCCESS".getBytes("ISO-8859-1"));
                return;
            }
            for (int i = 0; i < folders.length; i++) {
                File file = new File(folders[i], path);
                if (exchange.getRequestMethod().equals("GET") && file.isFile()) {
                    InputStream in = new FileInputStream(file);
                    try {
                        respond(exchange, 200, readAll(in));
                    } finally {
                        in.close();
                    }
                    return;
                }
            }
            respond(exchange, 404, ("Not found: " + path).getBytes("ISO-8859-1"));
        } finally {
            exchange.close();
        }
    }

    private static void respond(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        StreamCoupler.flushStreams(in, bytes);
        return bytes.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("Usage: java updateserver.UpdateServer PORT FOLDER [FOLDER...]");
            System.exit(1);
        }
        File[] folders = new File[args.length - 1];
        for (int i = 1; i < args.length; i++) {
            folders[i - 1] = new File(args[i]);
        }
        new UpdateServer(Integer.parseInt(args[0]), folders);
        System.out.println("Update server listening on http://localhost:" + args[0]);
    }
}
