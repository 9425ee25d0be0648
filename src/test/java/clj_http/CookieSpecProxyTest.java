/*
 * Shows that the cookie-spec proxy keeps the base cookie spec's domain check until a validate fn
 * is mapped. With that fn in place, the proxy calls it instead, so the same cookie passes.
 */
package clj_http;

import static org.junit.Assert.fail;

import clj_http.core.proxy$org.apache.http.impl.cookie.BrowserCompatSpec$ff19274a;
import clojure.lang.AFn;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import org.apache.http.cookie.Cookie;
import org.apache.http.cookie.CookieOrigin;
import org.apache.http.cookie.MalformedCookieException;
import org.apache.http.message.BasicHeader;
import org.junit.Test;

public class CookieSpecProxyTest {

	@Test
	public void aForeignDomainIsRejectedUnlessAValidateFnAccepts() throws Exception {
		CookieOrigin origin = new CookieOrigin("example.com", 80, "/", false);
		BrowserCompatSpec$ff19274a spec = new BrowserCompatSpec$ff19274a();
		spec.__initClojureFnMappings(PersistentArrayMap.EMPTY);
		// The Domain attribute names a host other than the origin's, and parse returns a list,
		// whose first entry is the parsed cookie.
		Cookie cookie = (Cookie) spec.parse(new BasicHeader("Set-Cookie", "id=42; Domain=other.org; Path=/"), origin).get(0);
		try {
			// With an empty fn map, validate falls through to the base spec, which throws for the
			// mismatched domain.
			spec.validate(cookie, origin);
			fail("validated a cookie for another domain");
		} catch (MalformedCookieException expected) {
		}
		// The fn takes the proxy itself plus the cookie and origin; because it returns without
		// throwing, validation succeeds.
		spec.__initClojureFnMappings(RT.map("validate", new AFn() {
			public Object invoke(Object self, Object cookie, Object origin) {
				return null;
			}
		}));
		spec.validate(cookie, origin);
	}
}
