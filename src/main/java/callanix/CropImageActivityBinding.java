/*
 * Binds the crop screen layout, whose root view is itself a CropImageView, so callers reach the
 * cropper through either cropImageView or getRoot(). inflate() builds the view from
 * R.layout.crop_image_activity and passes it to bind(), which only casts the root and does no
 * child lookup.
 */
package callanix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.canhub.cropper.CropImageView;
import com.canhub.cropper.R;

public final class CropImageActivityBinding {
    private final CropImageView rootView;

    /**
     * Holds the same object as rootView, because bind() passes one view for both.
     */
    public final CropImageView cropImageView;

    private CropImageActivityBinding(CropImageView rootView, CropImageView cropImageView) {
        this.rootView = rootView;
        this.cropImageView = cropImageView;
    }

    public CropImageView getRoot() {
        return rootView;
    }

    public static CropImageActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CropImageActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching and then added by hand, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.crop_image_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CropImageActivityBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        CropImageView cropImageView = (CropImageView) rootView;
        return new CropImageActivityBinding((CropImageView) rootView, cropImageView);
    }
}
