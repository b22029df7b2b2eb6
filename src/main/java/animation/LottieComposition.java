/*
 * Holds one parsed animation: canvas bounds, frame range and rate, the layer list plus lookups by
 * id and by name, fonts, glyphs, images and markers. Every field except the warning set, the
 * counter and the tracker stays null or zero until init stores the supplied objects by reference,
 * so getMarker, getLayerById, getLayersForId and toString need init to have run first. hasMasks is
 * set on its own through setHasMasks. Each composition owns one PerformanceTracker, switched on or
 * off through setPerformanceTrackingEnabled.
 */
package animation;

import android.graphics.Rect;

import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.model.Font;
import com.airbnb.lottie.model.FontCharacter;
import com.airbnb.lottie.model.Marker;
import com.airbnb.lottie.model.layer.Layer;
import com.airbnb.lottie.utils.Logger;
import com.airbnb.lottie.utils.MiscUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class LottieComposition {
	private final PerformanceTracker performanceTracker = new PerformanceTracker();
	private final HashSet<String> warnings = new HashSet<>();
	private Map<String, List<Layer>> layersByName;
	private Rect bounds;
	private float startFrame;
	private float endFrame;
	private float frameRate;
	private List<Layer> layers;
	private LongSparseArray<Layer> layersById;
	private Map<String, Font> fonts;
	private SparseArrayCompat<FontCharacter> characters;
	private Map<String, LottieImageAsset> images;
	private List<Marker> markers;
	private boolean hasMasks;
	private int warningCount = 0;

	/**
	 * Every call is logged, but the set keeps each distinct text once, and warningCount is not
	 * changed here.
	 */
	public void addWarning(String warning) {
		Logger.warning(warning);
		warnings.add(warning);
	}

	public Rect getBounds() {
		return bounds;
	}

	public SparseArrayCompat<FontCharacter> getCharacters() {
		return characters;
	}

	// Duration in milliseconds, truncated to a whole number.
	public float getDuration() {
		// Example: frames 0 to 100 at 30 fps gives 100 / 30 * 1000 = 3333.33, stored as 3333. A
		// frameRate of 0 makes the float division infinite, and the long cast clamps that to
		// Long.MAX_VALUE.
		return (long) (getDurationFrames() / frameRate * 1000);
	}

	public float getDurationFrames() {
		return endFrame - startFrame;
	}

	public float getEndFrame() {
		return endFrame;
	}

	public Map<String, LottieImageAsset> getImages() {
		return images;
	}

	public float getFrameForProgress(float progress) {
		// Maps progress onto the frame range, so with startFrame 10 and endFrame 50 a progress of
		// 0.5 gives frame 30.
		return MiscUtils.lerp(startFrame, endFrame, progress);
	}

	public float getFrameRate() {
		return frameRate;
	}

	public Map<String, Font> getFonts() {
		return fonts;
	}

	public List<Layer> getLayers() {
		return layers;
	}

	public Marker getMarker(String markerName) {
		// Linear scan in list order; the first marker that matches is returned, and null means
		// none matched.
		int size = markers.size();
		for (int i = 0; i < size; i++) {
			Marker marker = markers.get(i);
			if (marker.matchesName(markerName)) {
				return marker;
			}
		}
		return null;
	}

	public int getWarningCount() {
		return warningCount;
	}

	public PerformanceTracker getPerformanceTracker() {
		return performanceTracker;
	}

	public List<Layer> getLayersForId(String id) {
		// The id is used as a key into the name-keyed map, and an absent key yields null.
		return layersByName.get(id);
	}

	public float getStartFrame() {
		return startFrame;
	}

	public boolean hasMasks() {
		return hasMasks;
	}

	public void addWarningCount(int count) {
		// This counter is separate from the warning set, so it can differ from the number of
		// distinct warnings.
		warningCount += count;
	}

	public void init(Rect bounds,
			float startFrame,
			float endFrame,
			float frameRate,
			List<Layer> layers,
			LongSparseArray<Layer> layersById,
			Map<String, List<Layer>> layersByName,
			Map<String, Font> fonts,
			SparseArrayCompat<FontCharacter> characters,
			Map<String, LottieImageAsset> images,
			List<Marker> markers) {
		// Replaces every structural field at once; calling init again discards the earlier data.
		this.bounds = bounds;
		this.startFrame = startFrame;
		this.endFrame = endFrame;
		this.frameRate = frameRate;
		this.layers = layers;
		this.layersById = layersById;
		this.layersByName = layersByName;
		this.fonts = fonts;
		this.characters = characters;
		this.images = images;
		this.markers = markers;
	}

	public Layer getLayerById(long id) {
		return layersById.get(id);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder("LottieComposition:\n");
		for (Layer layer : layers) {
			// Each layer renders itself with a tab prefix, one after another in list order.
			builder.append(layer.toString("\t"));
		}
		return builder.toString();
	}

	public void setHasMasks(boolean hasMasks) {
		this.hasMasks = hasMasks;
	}

	public void setPerformanceTrackingEnabled(boolean enabled) {
		performanceTracker.setEnabled(enabled);
	}
}
