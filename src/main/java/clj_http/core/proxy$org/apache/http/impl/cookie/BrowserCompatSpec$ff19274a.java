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

	private volatile IPersistentMap __clojureFnMap;

	public void __initClojureFnMappings(IPersistentMap m) {
		__clojureFnMap = m;
	}

	public void __updateClojureFnMappings(IPersistentMap m) {
		__clojureFnMap = (IPersistentMap) __clojureFnMap.cons(m);
	}

	public IPersistentMap __getClojureFnMappings() {
		return __clojureFnMap;
	}

	public List parse(HeaderElement headerelements[], CookieOrigin cookieorigin) throws MalformedCookieException {
		Object fn = RT.get(__clojureFnMap, "parse");
		if (fn != null) {
			return (List) ((IFn) fn).invoke(this, headerelements, cookieorigin);
		} else {
			return super.parse(headerelements, cookieorigin);
		}
	}

	public List parse(Header header, CookieOrigin cookieorigin) throws MalformedCookieException {
		Object fn = RT.get(__clojureFnMap, "parse");
		if (fn != null) {
			return (List) ((IFn) fn).invoke(this, header, cookieorigin);
		} else {
			return super.parse(header, cookieorigin);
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

	public boolean match(Cookie cookie, CookieOrigin cookieorigin) {
		Object fn = RT.get(__clojureFnMap, "match");
		if (fn != null) {
			return ((Boolean) ((IFn) fn).invoke(this, cookie, cookieorigin))
					.booleanValue();
		} else {
			return super.match(cookie, cookieorigin);
		}
	}

	public void validate(Cookie cookie, CookieOrigin cookieorigin) throws MalformedCookieException {
		Object fn = RT.get(__clojureFnMap, "validate");
		if (fn != null) {
			((IFn) fn).invoke(this, cookie, cookieorigin);
		} else {
			super.validate(cookie, cookieorigin);
		}
	}

	public boolean equals(Object obj) {
		Object fn = RT.get(__clojureFnMap, "equals");
		if (fn != null) {
			return ((Boolean) ((IFn) fn).invoke(this, obj)).booleanValue();
		} else {
			return super.equals(obj);
		}
	}

	public void registerAttribHandler(String name, CookieAttributeHandler cookieattributehandler) {
		Object fn = RT.get(__clojureFnMap, "registerAttribHandler");
		if (fn != null) {
			((IFn) fn).invoke(this, name, cookieattributehandler);
		} else {
			super.registerAttribHandler(name, cookieattributehandler);
		}
	}

	public int hashCode() {
		Object fn = RT.get(__clojureFnMap, "hashCode");
		if (fn != null) {
			return ((Number) ((IFn) fn).invoke(this)).intValue();
		} else {
			return super.hashCode();
		}
	}

	public Object clone() throws CloneNotSupportedException {
		Object fn = RT.get(__clojureFnMap, "clone");
		if (fn != null) {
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

	public List formatCookies(List list) {
		Object fn = RT.get(__clojureFnMap, "formatCookies");
		if (fn != null) {
			return (List) ((IFn) fn).invoke(this, list);
		} else {
			return super.formatCookies(list);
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

	public BrowserCompatSpec$ff19274a() {
	}

	public BrowserCompatSpec$ff19274a(String patterns[]) {
		super(patterns);
	}

	public BrowserCompatSpec$ff19274a(String patterns[], BrowserCompatSpecFactory.SecurityLevel securitylevel) {
		super(patterns, securitylevel);
	}
}
