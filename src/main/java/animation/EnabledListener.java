/*
 * Callback that receives the new enabled value whenever that state changes.
 */
package animation;

public interface EnabledListener {
	void onEnabledChanged(boolean enabled);
}
