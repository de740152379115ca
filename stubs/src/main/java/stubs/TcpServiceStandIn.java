/*
 * Stand-in for the CA's TCP service, which can't be had here: a small TCP server that answers each
 * message it receives by sending the same bytes back, in the framing the client's TCP gateway uses
 * (each message ends with CR LF). Start: java -cp stubs/target/stubs.jar stubs.TcpServiceStandIn PORT
 */
package stubs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;

public class TcpServiceStandIn {

    private final ServerSocket serverSocket;

    public TcpServiceStandIn(int port) throws IOException {
        this.serverSocket = new ServerSocket(port);
    }

    /** Accepts connections in the background and returns the port it listens on. */
    public int start() {
        Thread acceptor = new Thread(() -> {
            while (!serverSocket.isClosed()) {
                try {
                    Socket socket = serverSocket.accept();
                    new Thread(() -> serve(socket)).start();
                } catch (IOException e) {
                    return;
                }
            }
        });
        acceptor.setDaemon(true);
        acceptor.start();
        return serverSocket.getLocalPort();
    }

    public void stop() throws IOException {
        serverSocket.close();
    }

    private void serve(Socket socket) {
        try (Socket s = socket; InputStream in = s.getInputStream(); OutputStream out = s.getOutputStream()) {
            ByteArrayOutputStream message = new ByteArrayOutputStream();
            int previous = -1;
            int b;
            while ((b = in.read()) != -1) {
                if (previous == '\r' && b == '\n') {
                    byte[] bytes = message.toByteArray();
                    out.write(bytes, 0, bytes.length - 1);
                    out.write(new byte[] {'\r', '\n'});
                    out.flush();
                    message.reset();
                } else {
                    message.write(b);
                }
                previous = b;
            }
        } catch (IOException e) {
            System.out.println("connection closed: " + e.getMessage());
        }
    }

    public static void main(String[] args) throws Exception {
        int port = new TcpServiceStandIn(Integer.parseInt(args[0])).start();
        System.out.println("TCP service stand-in on port " + port);
        Thread.currentThread().join();
    }
}
