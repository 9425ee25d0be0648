/*
 * Wraps an InputStream in a FilterInputStream whose methods can each be redirected to a Clojure
 * function, found by method name in a replaceable map. When no function is mapped, the inherited
 * behavior runs. The map is installed with __initClojureFnMappings and merged with
 * __updateClojureFnMappings. Methods whose inherited versions declare IOException catch every
 * throwable and pass it through rethrow, so checked exceptions can leave methods that declare
 * none.
 */
package clj_http.core.proxy$java.io;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.Numbers;
import clojure.lang.RT;

import java.io.FilterInputStream;
import java.io.InputStream;

public class FilterInputStream$ff19274a extends FilterInputStream implements IProxy {
	/**
	 * Read once per call through RT.get. It is volatile so a replaced map is visible across
	 * threads.
	 */
	private volatile IPersistentMap __clojureFnMap;


	public FilterInputStream$ff19274a(InputStream in) {
		super(in);
	}

	public void __initClojureFnMappings(IPersistentMap fnMap) {
		this.__clojureFnMap = fnMap;
	}

	public void __updateClojureFnMappings(IPersistentMap fnMap) {
		// Requires a prior init, because cons is called on the current map. Entries in fnMap
		// override same-named ones.
		this.__clojureFnMap = (IPersistentMap)this.__clojureFnMap.cons(fnMap);
	}

	public IPersistentMap __getClojureFnMappings() {
		return this.__clojureFnMap;
	}

	public int available() {
		// The try covers both the lookup and the fallback, so an IOException from either path
		// leaves this method with its type unchanged.
		try {
			Object fn = RT.get(this.__clojureFnMap, "available");
			return fn != null?((Number)((IFn)fn).invoke(this)).intValue():super.available();
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public void reset() {
		try {
			Object fn = RT.get(this.__clojureFnMap, "reset");
			if(fn != null) {
				((IFn)fn).invoke(this);
			} else {
				super.reset();
			}

		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public void mark(int readLimit) {
		// No try is needed here, because neither the function call nor mark declares a checked
		// exception.
		Object fn = RT.get(this.__clojureFnMap, "mark");
		if(fn != null) {
			((IFn)fn).invoke(this, Integer.valueOf(readLimit));
		} else {
			super.mark(readLimit);
		}
	}

	public int read(byte[] buffer) {
		try {
			// All three read overloads share the "read" key. They call the function with two, one
			// or four arguments (instance first), so it must accept each arity used.
			Object fn = RT.get(this.__clojureFnMap, "read");
			return fn != null?((Number)((IFn)fn).invoke(this, buffer)).intValue():super.read(buffer);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public long skip(long count) {
		try {
			Object fn = RT.get(this.__clojureFnMap, "skip");
			// count is boxed with Numbers.num, and any Number result is narrowed with longValue.
			return fn != null?((Number)((IFn)fn).invoke(this, Numbers.num(count))).longValue():super.skip(count);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public boolean equals(Object other) {
		Object fn = RT.get(this.__clojureFnMap, "equals");
		return fn != null?((Boolean)((IFn)fn).invoke(this, other)).booleanValue():super.equals(other);
	}

	public boolean markSupported() {
		Object fn = RT.get(this.__clojureFnMap, "markSupported");
		return fn != null?((Boolean)((IFn)fn).invoke(this)).booleanValue():super.markSupported();
	}

	public int read() {
		try {
			Object fn = RT.get(this.__clojureFnMap, "read");
			return fn != null?((Number)((IFn)fn).invoke(this)).intValue():super.read();
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public int read(byte[] buffer, int offset, int length) {
		try {
			Object fn = RT.get(this.__clojureFnMap, "read");
			return fn != null?((Number)((IFn)fn).invoke(this, buffer, Integer.valueOf(offset), Integer.valueOf(length))).intValue():super.read(buffer, offset, length);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public int hashCode() {
		Object fn = RT.get(this.__clojureFnMap, "hashCode");
		return fn != null?((Number)((IFn)fn).invoke(this)).intValue():super.hashCode();
	}

	public Object clone() {
		try {
			Object fn = RT.get(this.__clojureFnMap, "clone");
			return fn != null?((IFn)fn).invoke(this):super.clone();
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public String toString() {
		Object fn = RT.get(this.__clojureFnMap, "toString");
		return fn != null?(String)((IFn)fn).invoke(this):super.toString();
	}

	public void close() {
		try {
			Object fn = RT.get(this.__clojureFnMap, "close");
			if(fn != null) {
				((IFn)fn).invoke(this);
			} else {
				super.close();
			}

		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Rethrows any throwable, checked or not, without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is unchecked at runtime, so the original throwable is thrown unchanged.
		// The RuntimeException return type lets callers write throw rethrow(...), which ends every
		// path in a throw.
		throw (T)thrown;
	}
}
