/*
 * Tests Yahoo.getStatus against a local HTTP server posing as the proxy, which echoes the
 * requested URI back so the result shows which URL was fetched. Non-text replies and unreachable
 * ports are expected to yield an empty string.
 */
package com.cj.yahoo;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import org.junit.Test;

public class YahooTest {

	/**
	 * Read when each request is handled, so the reply type follows whatever value the field holds
	 * at that moment.
	 */
	String contentType = "text/plain";

	// Starts a proxy on a free port that answers with the URL it was asked for
	private String proxy() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = exchange.getRequestURI().toString().getBytes();
			exchange.getResponseHeaders().set("Content-Type", contentType);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		// Returned as text because getStatus takes the port as a string.
		return "" + server.getAddress().getPort();
	}

	@Test
	public void getStatusGoesThroughTheProxy() throws Exception {
		assertEquals("http://opi.yahoo.com/online?u=alice&m=t", Yahoo.getStatus("alice", "localhost", proxy()));
		// Without a port the proxy set before stays
		assertEquals("http://opi.yahoo.com/online?u=bob&m=t", Yahoo.getStatus("bob", "nowhere", null));
	}

	@Test
	public void failuresGiveEmpty() throws Exception {
		contentType = "image/gif";
		assertEquals("", Yahoo.getStatus("alice", "localhost", proxy()));
		// Binding and then closing gives a port with no listener, so the request should fail to
		// connect.
		ServerSocket socket = new ServerSocket(0);
		socket.close();
		assertEquals("", Yahoo.getStatus("alice", "localhost", "" + socket.getLocalPort()));
	}
}
