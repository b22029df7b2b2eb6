/*
 * Creates an android.graphics.RenderNode with a caller-supplied name through one static method.
 */
package graphics;

import android.graphics.RenderNode;

public final class RenderNodeFactory {
    public static RenderNode createRenderNode(String name) {
        return new RenderNode(name);
    }

}
