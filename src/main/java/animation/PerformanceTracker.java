/*
 * Keeps a running mean per key, using one MeanCalculator each, but only after setEnabled(true),
 * since recording starts disabled. Values recorded under the root container key are also pushed to
 * every listener. The comparator orders name and value pairs from largest value to smallest.
 */
package animation;

import androidx.collection.ArraySet;
import androidx.core.util.Pair;

import com.airbnb.lottie.utils.MeanCalculator;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class PerformanceTracker {
	private boolean enabled = false;
	private final Set<ValueListener> listeners = new ArraySet<>();
	private final Map<String, MeanCalculator> values = new HashMap<>();
	/**
	 * Descending order: a pair holding 3.0 sorts before one holding 1.5, and equal values compare
	 * as 0.
	 */
	private final Comparator<Pair<String, Float>> comparator = new Comparator<Pair<String, Float>>() {
		@Override
		public int compare(Pair<String, Float> entry1,
				Pair<String, Float> entry2) {
			float value1 = entry1.second.floatValue();
			float value2 = entry2.second.floatValue();
			if (value2 > value1) {
				return 1;
			}
			if (value1 > value2) {
				return -1;
			}
			return 0;
		}
	};

	public void recordValue(String className, float value) {
		if (!enabled) {
			return;
		}
		MeanCalculator avg = values.get(className);
		// The first value recorded for a key creates its calculator, and later values are added to
		// the same one.
		if (avg == null) {
			avg = new MeanCalculator();
			values.put(className, avg);
		}
		avg.add(value);
		// Values recorded for the root container are also passed to the listeners.
		if (className.equals("__container")) {
			for (ValueListener listener : listeners) {
				listener.onValue(value);
			}
		}
	}

	void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public interface ValueListener {
		void onValue(float value);
	}
}
