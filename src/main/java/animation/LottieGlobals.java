/*
 * Process-wide static settings and lazily built network singletons. Trace calls are routed to a
 * per-thread trace only while traceEnabled is true; otherwise they do nothing or return 0. The
 * cache and the fetcher are each built once, using double-checked locking on volatile fields.
 * Building the fetcher calls getNetworkCache, so the first fetcher request also creates the cache,
 * or passes null when caching is off.
 */
package animation;

import android.content.Context;

import java.io.File;

import com.airbnb.lottie.network.DefaultLottieNetworkFetcher;
import com.airbnb.lottie.network.LottieNetworkCacheProvider;
import com.airbnb.lottie.network.LottieNetworkFetcher;
import com.airbnb.lottie.network.NetworkCache;
import com.airbnb.lottie.network.NetworkFetcher;
import com.airbnb.lottie.utils.LottieTrace;

public class LottieGlobals {
	private static boolean traceEnabled = false;
	private static boolean networkCacheEnabled = true;

	public static boolean debugEnabled;
	private static boolean performanceTrackingEnabled = true;

	private static LottieNetworkFetcher networkFetcherFactory;

	private static LottieNetworkCacheProvider cacheDirProvider;

	private static volatile NetworkFetcher networkFetcher;
	private static volatile NetworkCache networkCache;

	private static ThreadLocal<LottieTrace> threadTrace;

	public static void beginSection(String section) {
		if (!traceEnabled) {
			return;
		}
		getTrace().beginSection(section);
	}

	public static float endSection(String section) {
		if (!traceEnabled) {
			// With tracing off, no section is measured and the elapsed value reported is 0.
			return 0;
		}
		return getTrace().endSection(section);
	}

	public static boolean isPerformanceTrackingEnabled() {
		return performanceTrackingEnabled;
	}

	/**
	 * Each thread keeps its own LottieTrace, created on first use, so a section must begin and
	 * end on the same thread.
	 */
	private static LottieTrace getTrace() {
		LottieTrace trace = threadTrace.get();
		if (trace == null) {
			trace = new LottieTrace();
			threadTrace.set(trace);
		}
		return trace;
	}

	private static File getNetworkCacheDir(Context context) {
		return new File(context.getCacheDir(), "lottie_network_cache");
	}

	public static NetworkCache getNetworkCache(Context context) {
		// When caching is disabled, callers get null instead of a cache.
		if (!networkCacheEnabled) {
			return null;
		}
		// The default directory lambda captures the application context rather than the caller's
		// context; only the first call's context is ever used.
		Context appContext = context.getApplicationContext();
		NetworkCache cache = networkCache;
		if (cache == null) {
			synchronized (NetworkCache.class) {
				// The volatile field is read again under the lock, so two racing threads cannot
				// both build a cache.
				cache = networkCache;
				if (cache == null) {
					// A configured cacheDirProvider replaces the default folder inside the app's
					// cache directory.
					cache = new NetworkCache(
							cacheDirProvider == null ? (() -> getNetworkCacheDir(appContext)) :
									cacheDirProvider);
					networkCache = cache;
				}
			}
		}
		return cache;
	}

	public static NetworkFetcher getNetworkFetcher(Context context) {
		NetworkFetcher fetcher = networkFetcher;
		if (fetcher == null) {
			synchronized (NetworkFetcher.class) {
				fetcher = networkFetcher;
				if (fetcher == null) {
					// The cache argument may be null, and the default fetcher is used when no
					// factory was configured.
					fetcher = new NetworkFetcher(getNetworkCache(context), networkFetcherFactory == null ? new DefaultLottieNetworkFetcher() : networkFetcherFactory);
					networkFetcher = fetcher;
				}
			}
		}
		return fetcher;
	}
}
