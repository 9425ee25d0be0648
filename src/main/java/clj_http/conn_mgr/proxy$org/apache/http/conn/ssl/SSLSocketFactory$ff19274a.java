/*
 * Subclasses HttpClient's SSLSocketFactory so that any overridden method can be replaced at
 * runtime by a Clojure function, looked up by method name in a shared map. Each constructor only
 * forwards to the matching superclass constructor. The map is installed afterwards with
 * __initClojureFnMappings and can be extended with __updateClojureFnMappings. Each override reads
 * the current map. If a function is found, it is called with the instance first and then the
 * method's boxed parameters; otherwise the inherited method runs.
 */
package clj_http.conn_mgr.proxy$org.apache.http.conn.ssl;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.apache.http.HttpHost;
import org.apache.http.conn.scheme.HostNameResolver;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.ssl.TrustStrategy;
import org.apache.http.conn.ssl.X509HostnameVerifier;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;

public class SSLSocketFactory$ff19274a extends SSLSocketFactory implements IProxy {
	/**
	 * Maps method-name strings to IFn values. It is volatile, so a map swapped in by one thread is
	 * seen by later calls on other threads. It stays null until init, and RT.get on null yields
	 * null, so until then every override runs the superclass code.
	 */
	private volatile IPersistentMap __clojureFnMap;


	public SSLSocketFactory$ff19274a(TrustStrategy trustStrategy) throws GeneralSecurityException {
		super(trustStrategy);
	}

	public SSLSocketFactory$ff19274a(SSLContext sslContext, String[] protocols, String[] cipherSuites, X509HostnameVerifier hostnameVerifier) {
		super(sslContext, protocols, cipherSuites, hostnameVerifier);
	}

	public SSLSocketFactory$ff19274a(KeyStore trustStore) throws GeneralSecurityException {
		super(trustStore);
	}

	public SSLSocketFactory$ff19274a(KeyStore keyStore, String keyPassword) throws GeneralSecurityException {
		super(keyStore, keyPassword);
	}

	public SSLSocketFactory$ff19274a(SSLContext sslContext) {
		super(sslContext);
	}

	public SSLSocketFactory$ff19274a(SSLContext sslContext, HostNameResolver nameResolver) {
		super(sslContext, nameResolver);
	}

	public SSLSocketFactory$ff19274a(SSLContext sslContext, X509HostnameVerifier hostnameVerifier) {
		super(sslContext, hostnameVerifier);
	}

	public SSLSocketFactory$ff19274a(String algorithm, KeyStore keyStore, String keyPassword, KeyStore trustStore, SecureRandom random, HostNameResolver nameResolver) throws GeneralSecurityException {
		super(algorithm, keyStore, keyPassword, trustStore, random, nameResolver);
	}

	public SSLSocketFactory$ff19274a(javax.net.ssl.SSLSocketFactory socketFactory, X509HostnameVerifier hostnameVerifier) {
		super(socketFactory, hostnameVerifier);
	}

	public SSLSocketFactory$ff19274a(javax.net.ssl.SSLSocketFactory socketFactory, String[] protocols, String[] cipherSuites, X509HostnameVerifier hostnameVerifier) {
		super(socketFactory, protocols, cipherSuites, hostnameVerifier);
	}

	public SSLSocketFactory$ff19274a(TrustStrategy trustStrategy, X509HostnameVerifier hostnameVerifier) throws GeneralSecurityException {
		super(trustStrategy, hostnameVerifier);
	}

	public SSLSocketFactory$ff19274a(String algorithm, KeyStore keyStore, String keyPassword, KeyStore trustStore, SecureRandom random, TrustStrategy trustStrategy, X509HostnameVerifier hostnameVerifier) throws GeneralSecurityException {
		super(algorithm, keyStore, keyPassword, trustStore, random, trustStrategy, hostnameVerifier);
	}

	public SSLSocketFactory$ff19274a(String algorithm, KeyStore keyStore, String keyPassword, KeyStore trustStore, SecureRandom random, X509HostnameVerifier hostnameVerifier) throws GeneralSecurityException {
		super(algorithm, keyStore, keyPassword, trustStore, random, hostnameVerifier);
	}

	public SSLSocketFactory$ff19274a(KeyStore keyStore, String keyPassword, KeyStore trustStore) throws GeneralSecurityException {
		super(keyStore, keyPassword, trustStore);
	}

	/**
	 * Replaces the whole map and discards any earlier entries.
	 */
	public void __initClojureFnMappings(IPersistentMap fnMap) {
		this.__clojureFnMap = fnMap;
	}

	/**
	 * Merges fnMap into the current map with cons, so a function in fnMap replaces the old one for
	 * the same method name and other entries stay. The map must already be set, because cons is
	 * called on it.
	 */
	public void __updateClojureFnMappings(IPersistentMap fnMap) {
		this.__clojureFnMap = (IPersistentMap)this.__clojureFnMap.cons(fnMap);
	}

	public IPersistentMap __getClojureFnMappings() {
		return this.__clojureFnMap;
	}

	/**
	 * The key is only the method name, so all three connectSocket overloads share one function.
	 * This one and the next call it with seven arguments (instance plus six), and the third calls
	 * it with five. The function must accept each arity used and tell the two seven-argument forms
	 * apart by argument type.
	 */
	public Socket connectSocket(int connectTimeout, Socket socket, HttpHost host, InetSocketAddress remoteAddress, InetSocketAddress localAddress, HttpContext context) throws IOException {
		Object fn = RT.get(this.__clojureFnMap, "connectSocket");
		// The result is cast to Socket, so a function returning any other non-nil value raises
		// ClassCastException.
		return fn != null?(Socket)((IFn)fn).invoke(this, Integer.valueOf(connectTimeout), socket, host, remoteAddress, localAddress, context):super.connectSocket(connectTimeout, socket, host, remoteAddress, localAddress, context);
	}

	public Socket createLayeredSocket(Socket socket, String host, int port, HttpParams params) throws IOException {
		Object fn = RT.get(this.__clojureFnMap, "createLayeredSocket");
		return fn != null?(Socket)((IFn)fn).invoke(this, socket, host, Integer.valueOf(port), params):super.createLayeredSocket(socket, host, port, params);
	}

	public Socket connectSocket(Socket socket, String host, int port, InetAddress localAddress, int localPort, HttpParams params) throws IOException {
		Object fn = RT.get(this.__clojureFnMap, "connectSocket");
		return fn != null?(Socket)((IFn)fn).invoke(this, socket, host, Integer.valueOf(port), localAddress, Integer.valueOf(localPort), params):super.connectSocket(socket, host, port, localAddress, localPort, params);
	}

	/**
	 * The createSocket overloads share one key. This form calls the function with five arguments,
	 * the HttpContext and HttpParams forms with two each, and the no-argument form with one.
	 */
	public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
		Object fn = RT.get(this.__clojureFnMap, "createSocket");
		return fn != null?(Socket)((IFn)fn).invoke(this, socket, host, Integer.valueOf(port), autoClose?Boolean.TRUE:Boolean.FALSE):super.createSocket(socket, host, port, autoClose);
	}

	public boolean equals(Object other) {
		Object fn = RT.get(this.__clojureFnMap, "equals");
		// A nil result passes the Boolean cast but fails at booleanValue with
		// NullPointerException; it does not fall back to the superclass.
		return fn != null?((Boolean)((IFn)fn).invoke(this, other)).booleanValue():super.equals(other);
	}

	/**
	 * All three createLayeredSocket overloads call the function with five arguments. Only the type
	 * of the last one (Boolean, HttpParams or HttpContext) tells them apart.
	 */
	public Socket createLayeredSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
		Object fn = RT.get(this.__clojureFnMap, "createLayeredSocket");
		return fn != null?(Socket)((IFn)fn).invoke(this, socket, host, Integer.valueOf(port), autoClose?Boolean.TRUE:Boolean.FALSE):super.createLayeredSocket(socket, host, port, autoClose);
	}

	public boolean isSecure(Socket socket) {
		Object fn = RT.get(this.__clojureFnMap, "isSecure");
		return fn != null?((Boolean)((IFn)fn).invoke(this, socket)).booleanValue():super.isSecure(socket);
	}

	public Socket connectSocket(Socket socket, InetSocketAddress remoteAddress, InetSocketAddress localAddress, HttpParams params) throws IOException {
		Object fn = RT.get(this.__clojureFnMap, "connectSocket");
		return fn != null?(Socket)((IFn)fn).invoke(this, socket, remoteAddress, localAddress, params):super.connectSocket(socket, remoteAddress, localAddress, params);
	}

	public int hashCode() {
		Object fn = RT.get(this.__clojureFnMap, "hashCode");
		// Any Number is accepted and narrowed with intValue. For example, a Long of 5000000000
		// becomes 705032704.
		return fn != null?((Number)((IFn)fn).invoke(this)).intValue():super.hashCode();
	}

	public void prepareSocket(SSLSocket socket) throws IOException {
		Object fn = RT.get(this.__clojureFnMap, "prepareSocket");
		// The function's return value is ignored. Only whether a function is mapped decides if the
		// superclass step runs.
		if(fn != null) {
			((IFn)fn).invoke(this, socket);
		} else {
			super.prepareSocket(socket);
		}
	}

	public Object clone() throws CloneNotSupportedException {
		Object fn = RT.get(this.__clojureFnMap, "clone");
		// The function's result is returned without a cast, so clone yields whatever object the
		// function builds.
		return fn != null?((IFn)fn).invoke(this):super.clone();
	}

	public String toString() {
		Object fn = RT.get(this.__clojureFnMap, "toString");
		return fn != null?(String)((IFn)fn).invoke(this):super.toString();
	}

	public Socket createSocket(HttpContext context) throws IOException {
		Object fn = RT.get(this.__clojureFnMap, "createSocket");
		return fn != null?(Socket)((IFn)fn).invoke(this, context):super.createSocket(context);
	}

	public X509HostnameVerifier getHostnameVerifier() {
		Object fn = RT.get(this.__clojureFnMap, "getHostnameVerifier");
		return fn != null?(X509HostnameVerifier)((IFn)fn).invoke(this):super.getHostnameVerifier();
	}

	public Socket createSocket() throws IOException {
		Object fn = RT.get(this.__clojureFnMap, "createSocket");
		return fn != null?(Socket)((IFn)fn).invoke(this):super.createSocket();
	}

	public Socket createLayeredSocket(Socket socket, String host, int port, HttpContext context) throws IOException {
		Object fn = RT.get(this.__clojureFnMap, "createLayeredSocket");
		return fn != null?(Socket)((IFn)fn).invoke(this, socket, host, Integer.valueOf(port), context):super.createLayeredSocket(socket, host, port, context);
	}

	public void setHostnameVerifier(X509HostnameVerifier hostnameVerifier) {
		Object fn = RT.get(this.__clojureFnMap, "setHostnameVerifier");
		// When a function is mapped, the superclass setter is not called, so the superclass never
		// receives this verifier.
		if(fn != null) {
			((IFn)fn).invoke(this, hostnameVerifier);
		} else {
			super.setHostnameVerifier(hostnameVerifier);
		}
	}

	public Socket createSocket(HttpParams params) throws IOException {
		Object fn = RT.get(this.__clojureFnMap, "createSocket");
		return fn != null?(Socket)((IFn)fn).invoke(this, params):super.createSocket(params);
	}
}
