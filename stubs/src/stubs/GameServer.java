// Stand-in for the game's server (not part of the client): start command, server-list HTTP endpoint, game socket.
package stubs;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Stand-in game server. Start: {@code java -cp target/classes stubs.GameServer [httpPort] [gamePort]}
 * (defaults 8080 and 19128, 0 = any free port). Listens on 127.0.0.1 only. Tests use {@link #start(int, int)}.
 */
public final class GameServer {
    private final ServerSocket http;
    private final ServerSocket game;
    /** The in-memory state of the game (accounts, areas, tables ...). */
    public final World world = new World();
    private volatile boolean running = true;

    private GameServer(int httpPort, int gamePort) throws IOException {
        InetAddress lo = InetAddress.getByName("127.0.0.1");
        game = new ServerSocket(gamePort, 50, lo);
        http = new ServerSocket(httpPort, 50, lo);
    }

    /** Starts both listeners on 127.0.0.1 (port 0 = any free port) and returns at once. */
    public static GameServer start(int httpPort, int gamePort) throws IOException {
        final GameServer s = new GameServer(httpPort, gamePort);
        Thread g = new Thread(new Runnable() { public void run() { s.acceptGame(); } }, "stub-game");
        Thread h = new Thread(new Runnable() { public void run() { s.acceptHttp(); } }, "stub-http");
        g.setDaemon(true);
        h.setDaemon(true);
        g.start();
        h.start();
        return s;
    }

    public int getHttpPort() { return http.getLocalPort(); }
    public int getGamePort() { return game.getLocalPort(); }

    /** The URL of the server list, for the MIDlet's server-list setting. */
    public String getListUrl() { return "http://127.0.0.1:" + getHttpPort() + "/list"; }

    /**
     * The server list as ServerListScreen.connectServers() parses it: sections split by "*" (section 0 ignored);
     * in a section, lines split by "\n": title, then "name:host:port" lines whose last character is cut off
     * (here "\r"), then one last line that is ignored.
     */
    public String serverList() {
        return "Avatar\n*Local\nMay chu 1:127.0.0.1:" + getGamePort() + "\r\n.";
    }

    public void stop() {
        running = false;
        try { http.close(); } catch (IOException e) { }
        try { game.close(); } catch (IOException e) { }
        world.closeAll();
    }

    private void acceptGame() {
        while (running) {
            try {
                Socket c = game.accept();
                c.setTcpNoDelay(true);
                Thread t = new Thread(new Session(c, world), "stub-session");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (!running) return;
            }
        }
    }

    private void acceptHttp() {
        while (running) {
            try {
                final Socket c = http.accept();
                Thread t = new Thread(new Runnable() { public void run() { answerHttp(c); } }, "stub-http-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (!running) return;
            }
        }
    }

    /** A tiny HTTP/1.0 responder: any GET answers the server list. */
    private void answerHttp(Socket c) {
        try {
            c.setSoTimeout(5000);
            InputStream in = c.getInputStream();
            int n = 0, b;
            StringBuilder head = new StringBuilder();
            while ((b = in.read()) >= 0) { // read the request head up to the empty line
                head.append((char) b);
                if (b == '\n') { if (n == 0) break; n = 0; } else if (b != '\r') n++;
            }
            boolean headOnly = head.toString().startsWith("HEAD");
            byte[] body = serverList().getBytes("UTF-8");
            OutputStream out = c.getOutputStream();
            out.write(("HTTP/1.0 200 OK\r\nContent-Type: text/plain; charset=utf-8\r\nContent-Length: " + body.length
                    + "\r\nConnection: close\r\n\r\n").getBytes("US-ASCII"));
            if (!headOnly) out.write(body);
            out.flush();
        } catch (IOException e) {
            // ignore a broken request
        } finally {
            try { c.close(); } catch (IOException e) { }
        }
    }

    public static void main(String[] args) throws IOException {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int gamePort = args.length > 1 ? Integer.parseInt(args[1]) : 19128;
        GameServer s = start(httpPort, gamePort);
        System.out.println("Stand-in game server: server list " + s.getListUrl() + " , game socket 127.0.0.1:"
                + s.getGamePort());
        System.out.println("HTTP port " + s.getHttpPort() + ", game port " + s.getGamePort() + " (Ctrl+C stops)");
        while (true) {
            try { Thread.sleep(60000); } catch (InterruptedException e) { return; }
        }
    }
}
