/*
 * Sends a real request through the entity-enclosing request proxy to a loopback JDK HTTP server,
 * which records the method and first body line it received. The method name comes only from the
 * mapped getMethod fn, as the second test shows by calling it with no fns.
 */
package clj_http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import clj_http.core.proxy$org.apache.http.client.methods.HttpEntityEnclosingRequestBase$ff19274a;
import clojure.lang.AFn;
import clojure.lang.RT;
import com.sun.net.httpserver.HttpServer;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URI;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.junit.Test;

public class RequestProxyTest {

	@Test
	public void sendsTheBodyUnderTheMethodThatTheFnNames() throws Exception {
		// The handler runs on a server thread and a lambda cannot assign captured locals, so it
		// writes into this array instead.
		String[] seen = new String[2];
		// Port 0 lets the system pick a free port, which is read back when the URI is built.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			seen[0] = exchange.getRequestMethod();
			seen[1] = new BufferedReader(new InputStreamReader(exchange.getRequestBody(), "UTF-8")).readLine();
			// Status 204 with length -1 sends no response body.
			exchange.sendResponseHeaders(204, -1);
			exchange.close();
		});
		server.start();
		HttpEntityEnclosingRequestBase$ff19274a request = new HttpEntityEnclosingRequestBase$ff19274a();
		request.__initClojureFnMappings(RT.map("getMethod", new AFn() {
			// Proxy fns receive the proxy instance as their first argument, so a no-arg method
			// maps to a one-argument invoke.
			public Object invoke(Object self) {
				return "PATCH";
			}
		}));
		request.setURI(URI.create("http://127.0.0.1:" + server.getAddress().getPort() + "/items/1"));
		request.setEntity(new StringEntity("name=new"));
		try (CloseableHttpClient client = HttpClients.createDefault()) {
			// execute returns only after the server has responded, and the handler fills `seen`
			// before sending its headers, so both entries are set when checked below.
			assertEquals(204, client.execute(request).getStatusLine().getStatusCode());
		} finally {
			server.stop(0);
		}
		assertArrayEquals(new String[] {"PATCH", "name=new"}, seen);
	}

	@Test(expected = UnsupportedOperationException.class)
	public void withoutAGetMethodFnThereIsNoMethod() {
		// getMethod is abstract in the base request class, so with no fn mapped the proxy throws
		// UnsupportedOperationException.
		new HttpEntityEnclosingRequestBase$ff19274a().getMethod();
	}
}
