package nearby;

import android.app.Activity;
import android.nfc.NfcAdapter;
import android.nfc.Tag;

/**
 * NFC side of Nearby Connections discovery, bound to the activity the connections client was made
 * with: start() turns the activity's NFC reader mode on, onStopped() turns it off again.
 */
public final class NfcDiscovery implements NfcAdapter.ReaderCallback {
    private final Activity activity;
    public boolean active;

    public NfcDiscovery(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        // Without NFC hardware this is null, and both start and onStopped do nothing.
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(activity);
        if (adapter != null) {
            // Reads only NFC-A tags and skips the platform's NDEF check. A null extras bundle
            // keeps the default options.
            adapter.enableReaderMode(activity, this, NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK, null);
        }
    }

    public void onStopped() {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(activity);
        if (adapter != null) {
            adapter.disableReaderMode(activity);
        }
    }

    @Override
    public void onTagDiscovered(Tag tag) {
    }
}
