/*
 * Runs an HTTP client against a loopback HTTPS server with a freshly generated self-signed key,
 * using only the SSL socket-factory proxy for the https scheme. The server is started once before
 * the tests and stopped after all of them. One test trusts every certificate and supplies the
 * plain socket through a createSocket fn; the other keeps the default trust and expects the
 * handshake to fail.
 */
package clj_http;

import static org.junit.Assert.assertEquals;

import clj_http.conn_mgr.proxy$org.apache.http.conn.ssl.SSLSocketFactory$ff19274a;
import clojure.lang.AFn;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import javax.net.ssl.SSLHandshakeException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.ssl.SSLContexts;
import org.apache.http.util.EntityUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class SSLSocketFactoryProxyTest {

	/**
	 * Shared by both tests and by get, which reads its bound port.
	 */
	private static HttpsServer server;

	// A loopback HTTPS server whose key is self-signed, made by the JDK's keytool.
	@BeforeClass
	public static void startServer() throws Exception {
		File keystore = File.createTempFile("loopback", ".p12");
		// The temp file is removed so that keytool creates a new keystore at that path rather than
		// reading an empty file.
		keystore.delete();
		char[] password = "changeit".toCharArray();
		Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
				"-keystore", keystore.getPath(), "-storepass", "changeit", "-alias", "loopback", "-keyalg", "RSA",
				"-dname", "CN=127.0.0.1", "-validity", "1").inheritIO().start();
		// A nonzero exit means no keystore was written, so setup stops here.
		assertEquals(0, keytool.waitFor());
		server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Keytool was given one password, which serves as both the store and the key password when
		// the key material is loaded.
		server.setHttpsConfigurator(new HttpsConfigurator(SSLContexts.custom().loadKeyMaterial(keystore, password, password).build()));
		// The key is already held in the built SSLContext, so the file is no longer needed.
		keystore.delete();
		server.createContext("/", exchange -> {
			byte[] body = "over TLS".getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}

	@AfterClass
	public static void stopServer() {
		server.stop(0);
	}

	/**
	 * Only https is registered, so every connection the client makes goes through the given
	 * factory; closing the client at the end of the try also shuts down the pool.
	 */
	private static String get(SSLSocketFactory factory) throws IOException {
		PoolingHttpClientConnectionManager manager = new PoolingHttpClientConnectionManager(
				RegistryBuilder.<ConnectionSocketFactory>create().register("https", factory).build());
		try (CloseableHttpClient client = HttpClients.custom().setConnectionManager(manager).build()) {
			HttpGet get = new HttpGet("https://127.0.0.1:" + server.getAddress().getPort() + "/");
			return EntityUtils.toString(client.execute(get).getEntity());
		}
	}

	@Test
	public void trustsAnyCertificateOverTheSocketThatTheFnSupplies() throws Exception {
		List<Socket> sockets = new ArrayList<>();
		// The trust strategy accepts any chain, which lets the self-signed certificate through,
		// and the host name verifier accepts any host.
		SSLSocketFactory$ff19274a factory = new SSLSocketFactory$ff19274a((chain, authType) -> true,
				SSLSocketFactory.ALLOW_ALL_HOSTNAME_VERIFIER);
		factory.__initClojureFnMappings(RT.map("createSocket", new AFn() {
			// The arguments are the proxy and the HttpContext; the unconnected plain socket
			// returned is then connected by the factory, which layers TLS over it.
			public Object invoke(Object self, Object context) {
				Socket socket = new Socket();
				sockets.add(socket);
				return socket;
			}
		}));
		assertEquals("over TLS", get(factory));
		// One request used one connection, so the fn ran exactly once.
		assertEquals(1, sockets.size());
	}

	@Test(expected = SSLHandshakeException.class)
	public void theDefaultTrustRefusesASelfSignedCertificate() throws Exception {
		// The default context trusts only the JDK's trust store, which does not contain the
		// self-signed certificate.
		SSLSocketFactory$ff19274a factory = new SSLSocketFactory$ff19274a(SSLContexts.createDefault());
		// With no fns mapped, socket creation stays with the base factory.
		factory.__initClojureFnMappings(PersistentArrayMap.EMPTY);
		get(factory);
	}
}
