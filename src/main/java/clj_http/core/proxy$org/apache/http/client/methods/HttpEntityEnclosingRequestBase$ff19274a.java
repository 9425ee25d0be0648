/*
 * Lets Clojure code supply per-method behaviour for an Apache HttpClient request that carries an
 * entity. Each public method looks up a fn under its own name in one shared persistent map and
 * calls it with this object and the method's arguments. When the map has no entry for that name,
 * the method runs the HttpEntityEnclosingRequestBase implementation instead.
 * __initClojureFnMappings installs the map, and __updateClojureFnMappings merges more entries into
 * it. Every override reads the map afresh on each call, so a change takes effect on the next call.
 * Before any map is installed, lookups find nothing, so every override except getMethod falls back
 * to the superclass.
 */
package clj_http.core.proxy$org.apache.http.client.methods;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import java.net.URI;

import org.apache.http.Header;
import org.apache.http.HeaderIterator;
import org.apache.http.HttpEntity;
import org.apache.http.ProtocolVersion;
import org.apache.http.RequestLine;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.concurrent.Cancellable;
import org.apache.http.conn.ClientConnectionRequest;
import org.apache.http.conn.ConnectionReleaseTrigger;
import org.apache.http.params.HttpParams;

/**
 * Each override calls the Clojure fn mapped under the method's name, or the
 * superclass implementation when no fn is mapped.
 */
public class HttpEntityEnclosingRequestBase$ff19274a extends HttpEntityEnclosingRequestBase implements IProxy {

	/**
	 * Every override reads this field on each call. It is volatile so that a map installed or
	 * merged on one thread is seen by calls on other threads. It stays null until
	 * __initClojureFnMappings runs.
	 */
	private volatile IPersistentMap __clojureFnMap;

	/**
	 * Replaces the whole map, so fns from any earlier map are dropped.
	 */
	public void __initClojureFnMappings(IPersistentMap fnMap) {
		__clojureFnMap = fnMap;
	}

	/**
	 * Must run after __initClojureFnMappings, because it calls cons on the current map and a null
	 * field throws NullPointerException. Consing a map onto a persistent map adds its entries, and
	 * new keys replace old ones. For example, a map holding "getURI" and "reset" updated with a
	 * map holding only "reset" keeps the old getURI fn and gains the new reset fn.
	 */
	public void __updateClojureFnMappings(IPersistentMap fnMap) {
		__clojureFnMap = (IPersistentMap) __clojureFnMap.cons(fnMap);
	}

	/**
	 * Returns the current map, including any entries merged by updates.
	 */
	public IPersistentMap __getClojureFnMappings() {
		return __clojureFnMap;
	}

	public void setProtocolVersion(ProtocolVersion version) {
		// Keys are plain method-name strings. The fn receives this proxy first, then the method's
		// arguments. For void methods like this one, the fn's return value is discarded.
		Object fn = RT.get(__clojureFnMap, "setProtocolVersion");
		if (fn != null) {
			((IFn) fn).invoke(this, version);
		} else {
			super.setProtocolVersion(version);
		}
	}

	public URI getURI() {
		Object fn = RT.get(__clojureFnMap, "getURI");
		if (fn != null) {
			// The fn's result is cast, so a fn returning anything other than a URI or nil throws
			// ClassCastException here.
			return (URI) ((IFn) fn).invoke(this);
		} else {
			return super.getURI();
		}
	}

	public boolean expectContinue() {
		Object fn = RT.get(__clojureFnMap, "expectContinue");
		if (fn != null) {
			// The fn must return a Boolean, because a nil result makes booleanValue throw
			// NullPointerException.
			return ((Boolean) ((IFn) fn).invoke(this)).booleanValue();
		} else {
			return super.expectContinue();
		}
	}

	public void setHeader(Header header) {
		// This overload shares the "setHeader" key with setHeader(String, String). One mapped fn
		// therefore serves both overloads and must accept either two arguments (this, header) or
		// three (this, name, value).
		Object fn = RT.get(__clojureFnMap, "setHeader");
		if (fn != null) {
			((IFn) fn).invoke(this, header);
		} else {
			super.setHeader(header);
		}
	}

	public void setURI(URI uri) {
		Object fn = RT.get(__clojureFnMap, "setURI");
		if (fn != null) {
			((IFn) fn).invoke(this, uri);
		} else {
			super.setURI(uri);
		}
	}

	public void setEntity(HttpEntity entity) {
		Object fn = RT.get(__clojureFnMap, "setEntity");
		if (fn != null) {
			((IFn) fn).invoke(this, entity);
		} else {
			super.setEntity(entity);
		}
	}

	public void addHeader(String name, String value) {
		// This overload shares the "addHeader" key with addHeader(Header), so the mapped fn must
		// handle both the three-argument and the two-argument call.
		Object fn = RT.get(__clojureFnMap, "addHeader");
		if (fn != null) {
			((IFn) fn).invoke(this, name, value);
		} else {
			super.addHeader(name, value);
		}
	}

	public Header getFirstHeader(String name) {
		Object fn = RT.get(__clojureFnMap, "getFirstHeader");
		if (fn != null) {
			return (Header) ((IFn) fn).invoke(this, name);
		} else {
			return super.getFirstHeader(name);
		}
	}

	public void setParams(HttpParams params) {
		Object fn = RT.get(__clojureFnMap, "setParams");
		if (fn != null) {
			((IFn) fn).invoke(this, params);
		} else {
			super.setParams(params);
		}
	}

	public ProtocolVersion getProtocolVersion() {
		Object fn = RT.get(__clojureFnMap, "getProtocolVersion");
		if (fn != null) {
			return (ProtocolVersion) ((IFn) fn).invoke(this);
		} else {
			return super.getProtocolVersion();
		}
	}

	public HeaderIterator headerIterator(String name) {
		// This overload shares the "headerIterator" key with the no-argument overload below. The
		// mapped fn may be called with just this proxy, or with this proxy and a name.
		Object fn = RT.get(__clojureFnMap, "headerIterator");
		if (fn != null) {
			return (HeaderIterator) ((IFn) fn).invoke(this, name);
		} else {
			return super.headerIterator(name);
		}
	}

	public void completed() {
		Object fn = RT.get(__clojureFnMap, "completed");
		if (fn != null) {
			((IFn) fn).invoke(this);
		} else {
			super.completed();
		}
	}

	public void reset() {
		Object fn = RT.get(__clojureFnMap, "reset");
		if (fn != null) {
			((IFn) fn).invoke(this);
		} else {
			super.reset();
		}
	}

	public void setReleaseTrigger(ConnectionReleaseTrigger releaseTrigger) {
		Object fn = RT.get(__clojureFnMap, "setReleaseTrigger");
		if (fn != null) {
			((IFn) fn).invoke(this, releaseTrigger);
		} else {
			super.setReleaseTrigger(releaseTrigger);
		}
	}

	public Header[] getHeaders(String name) {
		Object fn = RT.get(__clojureFnMap, "getHeaders");
		if (fn != null) {
			return (Header[]) ((IFn) fn).invoke(this, name);
		} else {
			return super.getHeaders(name);
		}
	}

	public HeaderIterator headerIterator() {
		Object fn = RT.get(__clojureFnMap, "headerIterator");
		if (fn != null) {
			return (HeaderIterator) ((IFn) fn).invoke(this);
		} else {
			return super.headerIterator();
		}
	}

	public RequestConfig getConfig() {
		Object fn = RT.get(__clojureFnMap, "getConfig");
		if (fn != null) {
			return (RequestConfig) ((IFn) fn).invoke(this);
		} else {
			return super.getConfig();
		}
	}

	public void abort() {
		Object fn = RT.get(__clojureFnMap, "abort");
		if (fn != null) {
			((IFn) fn).invoke(this);
		} else {
			super.abort();
		}
	}

	public Header getLastHeader(String name) {
		Object fn = RT.get(__clojureFnMap, "getLastHeader");
		if (fn != null) {
			return (Header) ((IFn) fn).invoke(this, name);
		} else {
			return super.getLastHeader(name);
		}
	}

	public void setCancellable(Cancellable cancellable) {
		Object fn = RT.get(__clojureFnMap, "setCancellable");
		if (fn != null) {
			((IFn) fn).invoke(this, cancellable);
		} else {
			super.setCancellable(cancellable);
		}
	}

	public void setConnectionRequest(ClientConnectionRequest connectionRequest) {
		Object fn = RT.get(__clojureFnMap, "setConnectionRequest");
		if (fn != null) {
			((IFn) fn).invoke(this, connectionRequest);
		} else {
			super.setConnectionRequest(connectionRequest);
		}
	}

	public void releaseConnection() {
		Object fn = RT.get(__clojureFnMap, "releaseConnection");
		if (fn != null) {
			((IFn) fn).invoke(this);
		} else {
			super.releaseConnection();
		}
	}

	public void removeHeaders(String name) {
		Object fn = RT.get(__clojureFnMap, "removeHeaders");
		if (fn != null) {
			((IFn) fn).invoke(this, name);
		} else {
			super.removeHeaders(name);
		}
	}

	public void setHeader(String name, String value) {
		Object fn = RT.get(__clojureFnMap, "setHeader");
		if (fn != null) {
			((IFn) fn).invoke(this, name, value);
		} else {
			super.setHeader(name, value);
		}
	}

	public void removeHeader(Header header) {
		Object fn = RT.get(__clojureFnMap, "removeHeader");
		if (fn != null) {
			((IFn) fn).invoke(this, header);
		} else {
			super.removeHeader(header);
		}
	}

	/**
	 * equals and hashCode are looked up under separate keys. Mapping only one of them leaves the
	 * other on the superclass, so equal objects may then hash differently.
	 */
	public boolean equals(Object other) {
		Object fn = RT.get(__clojureFnMap, "equals");
		if (fn != null) {
			return ((Boolean) ((IFn) fn).invoke(this, other)).booleanValue();
		} else {
			return super.equals(other);
		}
	}

	public void setHeaders(Header[] headers) {
		Object fn = RT.get(__clojureFnMap, "setHeaders");
		if (fn != null) {
			((IFn) fn).invoke(this, headers);
		} else {
			super.setHeaders(headers);
		}
	}

	public HttpParams getParams() {
		Object fn = RT.get(__clojureFnMap, "getParams");
		if (fn != null) {
			return (HttpParams) ((IFn) fn).invoke(this);
		} else {
			return super.getParams();
		}
	}

	public void setConfig(RequestConfig config) {
		Object fn = RT.get(__clojureFnMap, "setConfig");
		if (fn != null) {
			((IFn) fn).invoke(this, config);
		} else {
			super.setConfig(config);
		}
	}

	public void started() {
		Object fn = RT.get(__clojureFnMap, "started");
		if (fn != null) {
			((IFn) fn).invoke(this);
		} else {
			super.started();
		}
	}

	public Header[] getAllHeaders() {
		Object fn = RT.get(__clojureFnMap, "getAllHeaders");
		if (fn != null) {
			return (Header[]) ((IFn) fn).invoke(this);
		} else {
			return super.getAllHeaders();
		}
	}

	public int hashCode() {
		Object fn = RT.get(__clojureFnMap, "hashCode");
		if (fn != null) {
			// Any Number is accepted and narrowed by intValue. For example, a Long of 4294967297
			// becomes 1.
			return ((Number) ((IFn) fn).invoke(this)).intValue();
		} else {
			return super.hashCode();
		}
	}

	public String getMethod() {
		Object fn = RT.get(__clojureFnMap, "getMethod");
		if (fn != null) {
			return (String) ((IFn) fn).invoke(this);
		} else {
			// getMethod is abstract in the superclass, so there is nothing to fall back to
			throw new UnsupportedOperationException("getMethod");
		}
	}

	public Object clone() throws CloneNotSupportedException {
		Object fn = RT.get(__clojureFnMap, "clone");
		if (fn != null) {
			// The fn's result is returned without a cast, so a mapped clone may yield an object of
			// any type.
			return ((IFn) fn).invoke(this);
		} else {
			return super.clone();
		}
	}

	public String toString() {
		Object fn = RT.get(__clojureFnMap, "toString");
		if (fn != null) {
			return (String) ((IFn) fn).invoke(this);
		} else {
			return super.toString();
		}
	}

	public RequestLine getRequestLine() {
		Object fn = RT.get(__clojureFnMap, "getRequestLine");
		if (fn != null) {
			return (RequestLine) ((IFn) fn).invoke(this);
		} else {
			return super.getRequestLine();
		}
	}

	public HttpEntity getEntity() {
		Object fn = RT.get(__clojureFnMap, "getEntity");
		if (fn != null) {
			return (HttpEntity) ((IFn) fn).invoke(this);
		} else {
			return super.getEntity();
		}
	}

	public boolean containsHeader(String name) {
		Object fn = RT.get(__clojureFnMap, "containsHeader");
		if (fn != null) {
			// As with the other boolean methods, a fn returning nil or a non-Boolean makes this
			// line throw.
			return ((Boolean) ((IFn) fn).invoke(this, name)).booleanValue();
		} else {
			return super.containsHeader(name);
		}
	}

	public boolean isAborted() {
		Object fn = RT.get(__clojureFnMap, "isAborted");
		if (fn != null) {
			return ((Boolean) ((IFn) fn).invoke(this)).booleanValue();
		} else {
			return super.isAborted();
		}
	}

	public void addHeader(Header header) {
		Object fn = RT.get(__clojureFnMap, "addHeader");
		if (fn != null) {
			((IFn) fn).invoke(this, header);
		} else {
			super.addHeader(header);
		}
	}

	/**
	 * Leaves the fn map null. Until a map is installed, every override delegates to the
	 * superclass, and getMethod throws.
	 */
	public HttpEntityEnclosingRequestBase$ff19274a() {
	}
}
