/*
 * Lets Clojure code override the cookie-handling methods of HttpClient's BrowserCompatSpec. Each
 * public method looks up a fn under its own name in a shared persistent map and calls it with this
 * spec and the method's arguments. When no fn is mapped, the superclass behaviour runs instead.
 * __initClojureFnMappings sets the map, and __updateClojureFnMappings merges further entries into
 * it; every call reads the map afresh. The three constructors pass through to the matching
 * superclass constructors and leave the map unset. An instance therefore behaves as a plain
 * BrowserCompatSpec until fns are installed.
 */
package clj_http.core.proxy$org.apache.http.impl.cookie;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import java.util.Collection;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.cookie.Cookie;
import org.apache.http.cookie.CookieAttributeHandler;
import org.apache.http.cookie.CookieOrigin;
import org.apache.http.cookie.MalformedCookieException;
import org.apache.http.impl.cookie.BrowserCompatSpec;
import org.apache.http.impl.cookie.BrowserCompatSpecFactory;

/**
 * Each override calls the Clojure fn mapped under the method's name, or the
 * superclass implementation when no fn is mapped.
 */
public class BrowserCompatSpec$ff19274a extends BrowserCompatSpec implements IProxy {

	/**
	 * This field is null until __initClojureFnMappings runs, and a lookup on it then finds no fn.
	 * It is volatile so that updates made on one thread are seen by calls on other threads.
	 */
	private volatile IPersistentMap __clojureFnMap;

	public void __initClojureFnMappings(IPersistentMap fnMap) {
		__clojureFnMap = fnMap;
	}

	/**
	 * Must follow __initClojureFnMappings, since calling cons on a null field throws
	 * NullPointerException. Entries in the new map replace same-named entries and keep all others.
	 */
	public void __updateClojureFnMappings(IPersistentMap fnMap) {
		__clojureFnMap = (IPersistentMap) __clojureFnMap.cons(fnMap);
	}

	public IPersistentMap __getClojureFnMappings() {
		return __clojureFnMap;
	}

	/**
	 * Both parse overloads share the "parse" key. One mapped fn therefore receives either a
	 * HeaderElement array or a single Header as its second argument and must tell the two apart.
	 */
	public List parse(HeaderElement[] elements, CookieOrigin origin) throws MalformedCookieException {
		Object fn = RT.get(__clojureFnMap, "parse");
		if (fn != null) {
			// The result is cast to List, so any other non-nil value throws ClassCastException.
			return (List) ((IFn) fn).invoke(this, elements, origin);
		} else {
			return super.parse(elements, origin);
		}
	}

	public List parse(Header header, CookieOrigin origin) throws MalformedCookieException {
		Object fn = RT.get(__clojureFnMap, "parse");
		if (fn != null) {
			return (List) ((IFn) fn).invoke(this, header, origin);
		} else {
			return super.parse(header, origin);
		}
	}

	public Header getVersionHeader() {
		Object fn = RT.get(__clojureFnMap, "getVersionHeader");
		if (fn != null) {
			return (Header) ((IFn) fn).invoke(this);
		} else {
			return super.getVersionHeader();
		}
	}

	public boolean match(Cookie cookie, CookieOrigin origin) {
		Object fn = RT.get(__clojureFnMap, "match");
		if (fn != null) {
			// The fn must return a Boolean, because nil makes booleanValue throw
			// NullPointerException.
			return ((Boolean) ((IFn) fn).invoke(this, cookie, origin))
					.booleanValue();
		} else {
			return super.match(cookie, origin);
		}
	}

	public void validate(Cookie cookie, CookieOrigin origin) throws MalformedCookieException {
		// The fn's return value is discarded. Validation passes unless the fn throws.
		Object fn = RT.get(__clojureFnMap, "validate");
		if (fn != null) {
			((IFn) fn).invoke(this, cookie, origin);
		} else {
			super.validate(cookie, origin);
		}
	}

	public boolean equals(Object other) {
		Object fn = RT.get(__clojureFnMap, "equals");
		if (fn != null) {
			return ((Boolean) ((IFn) fn).invoke(this, other)).booleanValue();
		} else {
			return super.equals(other);
		}
	}

	/**
	 * When a fn is mapped here, the superclass's handler registry is not updated. Lookups through
	 * getAttribHandler or findAttribHandler then see the registration only if those methods are
	 * mapped too.
	 */
	public void registerAttribHandler(String name, CookieAttributeHandler handler) {
		Object fn = RT.get(__clojureFnMap, "registerAttribHandler");
		if (fn != null) {
			((IFn) fn).invoke(this, name, handler);
		} else {
			super.registerAttribHandler(name, handler);
		}
	}

	public int hashCode() {
		Object fn = RT.get(__clojureFnMap, "hashCode");
		if (fn != null) {
			// Any Number is narrowed by intValue. For example, a Long of 4294967297 becomes 1.
			return ((Number) ((IFn) fn).invoke(this)).intValue();
		} else {
			return super.hashCode();
		}
	}

	public Object clone() throws CloneNotSupportedException {
		Object fn = RT.get(__clojureFnMap, "clone");
		if (fn != null) {
			// The fn's result is returned without a cast, so it need not be a BrowserCompatSpec.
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

	public List formatCookies(List cookies) {
		Object fn = RT.get(__clojureFnMap, "formatCookies");
		if (fn != null) {
			return (List) ((IFn) fn).invoke(this, cookies);
		} else {
			return super.formatCookies(cookies);
		}
	}

	public CookieAttributeHandler getAttribHandler(String name) {
		Object fn = RT.get(__clojureFnMap, "getAttribHandler");
		if (fn != null) {
			return (CookieAttributeHandler) ((IFn) fn).invoke(this, name);
		} else {
			return super.getAttribHandler(name);
		}
	}

	public int getVersion() {
		Object fn = RT.get(__clojureFnMap, "getVersion");
		if (fn != null) {
			// The value is narrowed like hashCode's. For example, a Double of 1.9 yields 1.
			return ((Number) ((IFn) fn).invoke(this)).intValue();
		} else {
			return super.getVersion();
		}
	}

	public Collection getAttribHandlers() {
		Object fn = RT.get(__clojureFnMap, "getAttribHandlers");
		if (fn != null) {
			return (Collection) ((IFn) fn).invoke(this);
		} else {
			return super.getAttribHandlers();
		}
	}

	public CookieAttributeHandler findAttribHandler(String name) {
		Object fn = RT.get(__clojureFnMap, "findAttribHandler");
		if (fn != null) {
			return (CookieAttributeHandler) ((IFn) fn).invoke(this, name);
		} else {
			return super.findAttribHandler(name);
		}
	}

	/**
	 * The fn map is left null, so all methods use the superclass until a map is installed.
	 */
	public BrowserCompatSpec$ff19274a() {
	}

	/**
	 * Passes the patterns to the superclass. The fn map stays null until __initClojureFnMappings
	 * runs.
	 */
	public BrowserCompatSpec$ff19274a(String[] patterns) {
		super(patterns);
	}

	/**
	 * Passes both the patterns and the security level to the superclass. The fn map still needs to
	 * be installed separately.
	 */
	public BrowserCompatSpec$ff19274a(String[] patterns, BrowserCompatSpecFactory.SecurityLevel securityLevel) {
		super(patterns, securityLevel);
	}
}
