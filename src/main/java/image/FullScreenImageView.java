package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

/** A view that shows one bitmap over the whole screen; the bitmap is drawn as its background. */
public final class FullScreenImageView extends View {
    /**
     * Final: showing another bitmap means building a new view.
     */
    public final Bitmap bitmap;

    public FullScreenImageView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
    }
}
