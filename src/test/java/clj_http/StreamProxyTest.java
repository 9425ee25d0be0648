/*
 * Tests the FilterInputStream proxy: reads pass through to the wrapped stream unless a fn is
 * mapped for them, and close runs its mapped fn. It also shows how fn maps are set, merged by
 * update, and cleared by mapping a name to nil.
 */
package clj_http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import clj_http.core.proxy$java.io.FilterInputStream$ff19274a;
import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class StreamProxyTest {

	/**
	 * Builds a fn for a no-arg method that appends its name to the shared list, so tests can check
	 * which close ran and in what order.
	 */
	private static IFn recorder(List<String> calls, String name) {
		return new AFn() {
			public Object invoke(Object self) {
				calls.add(name);
				return null;
			}
		};
	}

	@Test
	public void readsTheWrappedStreamAndCloseRunsTheFn() throws Exception {
		List<String> calls = new ArrayList<>();
		FilterInputStream$ff19274a stream = new FilterInputStream$ff19274a(new ByteArrayInputStream("body".getBytes("UTF-8")));
		stream.__initClojureFnMappings(RT.map("close", recorder(calls, "close")));
		// read has no mapped fn, so reading goes through FilterInputStream to the wrapped byte
		// array.
		assertEquals("body", new BufferedReader(new InputStreamReader(stream, "UTF-8")).readLine());
		// The mapped fn runs in place of FilterInputStream.close, so calls ends up holding a
		// single entry.
		stream.close();
		assertEquals(Arrays.asList("close"), calls);
	}

	@Test
	public void anIOExceptionOfTheWrappedStreamReachesTheCaller() {
		IOException failure = new IOException("connection reset");
		FilterInputStream$ff19274a proxy = new FilterInputStream$ff19274a(new InputStream() {
			public int read() throws IOException {
				throw failure;
			}
		});
		// With no fns mapped, read falls to FilterInputStream.read, which delegates to the
		// throwing stream.
		proxy.__initClojureFnMappings(PersistentArrayMap.EMPTY);
		InputStream stream = proxy;
		try {
			stream.read();
			fail("no exception");
		} catch (IOException thrown) {
			// The caller gets the same exception object the wrapped stream threw, not a wrapped
			// copy.
			assertSame(failure, thrown);
		}
	}

	@Test
	public void anUpdateReplacesTheFnsItNamesAndKeepsTheOthers() {
		List<String> calls = new ArrayList<>();
		IFn available = new AFn() {
			public Object invoke(Object self) {
				return 42;
			}
		};
		FilterInputStream$ff19274a stream = new FilterInputStream$ff19274a(new ByteArrayInputStream(new byte[3]));
		stream.__initClojureFnMappings(RT.map("close", recorder(calls, "old close"), "available", available));
		IFn newClose = recorder(calls, "new close");
		// The update names only close, so the available fn from the first map is kept.
		stream.__updateClojureFnMappings(RT.map("close", newClose));
		stream.close();
		assertEquals(Arrays.asList("new close"), calls);
		// 42 comes from the mapped fn, not from the three unread bytes.
		assertEquals(42, stream.available());
		assertEquals(RT.map("close", newClose, "available", available), stream.__getClojureFnMappings());
		// a fn mapped to nil gives the base class's method back
		stream.__updateClojureFnMappings(RT.map("available", null));
		// The stream holds three zero bytes and none were read, so the base method reports 3.
		assertEquals(3, stream.available());
	}
}
