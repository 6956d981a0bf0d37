package image;

/** Holds the full-screen image view whose background is set once it is shown. */
public final class FullScreenImageHost {
    /**
     * The host never replaces this view, so the background goes on this one.
     */
    public final FullScreenImageView imageView;

    public FullScreenImageHost(FullScreenImageView imageView) {
        this.imageView = imageView;
    }
}
