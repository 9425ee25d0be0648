/*
 * Checks that evaluating Clojure `proxy` forms inside the clj-http.core and clj-http.conn-mgr
 * namespaces gives instances of the proxy classes imported here, compared by class identity. Each
 * form runs through load-string, and the request case also checks that the override written in the
 * form is used.
 */
package clj_http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import clj_http.conn_mgr.proxy$org.apache.http.conn.ssl.SSLSocketFactory$ff19274a;
import clj_http.core.proxy$java.io.FilterInputStream$ff19274a;
import clj_http.core.proxy$org.apache.http.client.methods.HttpEntityEnclosingRequestBase$ff19274a;
import clj_http.core.proxy$org.apache.http.impl.cookie.BrowserCompatSpec$ff19274a;
import clojure.java.api.Clojure;
import org.junit.Test;

// Clojure's own `proxy`, in clj-http's namespaces, loads these classes by name and hands them its fns.
public class ClojureProxyTest {

	/**
	 * load-string evaluates the forms in order and returns the value of the last one, so the
	 * leading ns form sets the namespace that the proxy form after it is compiled in.
	 */
	private static Object eval(String code) {
		return Clojure.var("clojure.core", "load-string").invoke(code);
	}

	@Test
	public void proxyInTheCljHttpNamespacesLoadsTheCompiledClasses() throws Exception {
		Object request = eval("(ns clj-http.core) (proxy [org.apache.http.client.methods.HttpEntityEnclosingRequestBase] [] (getMethod [] \"PATCH\"))");
		assertSame(HttpEntityEnclosingRequestBase$ff19274a.class, request.getClass());
		// getMethod answers with the fn from the proxy form, so the loaded class is also wired to
		// that form's overrides.
		assertEquals("PATCH", ((HttpEntityEnclosingRequestBase$ff19274a) request).getMethod());
		assertSame(FilterInputStream$ff19274a.class, eval("(ns clj-http.core) (proxy [java.io.FilterInputStream] [nil])").getClass());
		assertSame(BrowserCompatSpec$ff19274a.class, eval("(ns clj-http.core) (proxy [org.apache.http.impl.cookie.BrowserCompatSpec] [])").getClass());
		// The second vector of a proxy form holds the superclass constructor arguments, so this
		// form passes a default SSLContext to the factory.
		assertSame(SSLSocketFactory$ff19274a.class, eval("(ns clj-http.conn-mgr) (proxy [org.apache.http.conn.ssl.SSLSocketFactory] [(org.apache.http.ssl.SSLContexts/createDefault)])").getClass());
	}
}
