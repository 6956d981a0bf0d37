package ads;

import com.google.android.gms.ads.internal.client.zzfh;

/**
 * An ad request together with the loader client it was made for; dispatch kind 23 tells that
 * client's listener the load failed.
 */
public final class AdRequestHolder {
    public final zzfh client;

    /**
     * The client is kept as given and is not checked for null.
     */
    public AdRequestHolder(zzfh client) {
        this.client = client;
    }
}
