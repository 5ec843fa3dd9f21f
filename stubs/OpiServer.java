// Stand-in for Yahoo's online presence server (opi.yahoo.com), which no longer answers.
// Run as the proxy: java stubs/OpiServer.java PORT USER...
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.Arrays;

public class OpiServer {

	// Answers "NAME is ONLINE" for each USER named, else "NAME is NOT ONLINE"
	public static void main(String[] args) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
		server.createContext("/online", exchange -> {
			// The query is u=NAME&m=t
			String name = exchange.getRequestURI().getQuery().split("&")[0].substring(2);
			boolean online = Arrays.asList(args).subList(1, args.length).contains(name);
			byte[] body = (name + (online ? " is ONLINE" : " is NOT ONLINE")).getBytes();
			exchange.getResponseHeaders().set("Content-Type", "text/plain");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}
}
