/*
 * Fetches a JSON envelope over HTTP within size, redirect and time limits, checks its signature
 * against an embedded public key, and validates the signed manifest's fields. fetchUrl downloads
 * through downloadLimited. verifySignedJson takes the text, runs parseJson on the envelope, and
 * verifies the decoded manifest bytes. It then parses the manifest again with parseJson and passes
 * it to validateManifest together with the caller's session nonce. Failures surface as plain
 * Exceptions; notifyFailure logs and posts a warning task to the main thread.
 */
package a6ae1d208648810.acafc38f7466d94;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

import org.json.JSONObject;

// Downloads size- and time-limited JSON and verifies its signature and fields.
public final class SignedConfigLoader {
    public static final String LOG_TAG = StringTable.get(6);
    public static final String ENDPOINT_URL = StringTable.get(269);
    public static final String FALLBACK_URL = StringTable.get(270);
    /**
     * Bound to the main looper, so tasks posted here run on the UI thread.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static String fetchUrl(String endpointUrl) throws Exception {
        return downloadLimited(endpointUrl);
    }

    public static void notifyFailure() {
        Log.w(LOG_TAG, StringTable.get(284));
        MAIN_HANDLER.post(new WarningTask());
    }

    private static String downloadLimited(String endpoint) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(endpoint).openConnection();
        connection.setConnectTimeout(3500);
        connection.setReadTimeout(3500);
        // Redirects are not followed, so a 3xx response fails the 200 check below.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestProperty(StringTable.get(285), StringTable.get(286));
        connection.setRequestProperty(StringTable.get(287), StringTable.get(288));
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) throw new Exception(StringTable.get(289));
            // getContentLength returns -1 when the length is unknown, which passes this check; the
            // byte count in the loop still enforces the 65536-byte cap.
            if (connection.getContentLength() > 65536) throw new Exception(StringTable.get(290));
            try (InputStream input = connection.getInputStream();
                 ByteArrayOutputStream output = new ByteArrayOutputStream()) {
                byte[] buffer = new byte[4096];
                // A total deadline catches slow-drip streams that restart a per-read timeout.
                long deadline = System.nanoTime() + 6_000_000_000L;
                while (true) {
                    long remaining = deadline - System.nanoTime();
                    if (remaining <= 0) throw new Exception(StringTable.get(291));
                    // Each read's timeout is the smaller of 3500ms and the time left before the
                    // deadline, and at least 1ms; e.g. 2.2s left gives 2200.
                    connection.setReadTimeout((int) Math.min(3500, Math.max(1, remaining / 1_000_000)));
                    int read = input.read(buffer);
                    // A blocking read may complete just after the wall-clock deadline.
                    if (System.nanoTime() > deadline) throw new Exception(StringTable.get(291));
                    if (read == -1) break;
                    // The size is checked before writing, so the buffer never grows past 65536
                    // bytes.
                    if (output.size() + read > 65536) throw new Exception(StringTable.get(292));
                    output.write(buffer, 0, read);
                }
                return output.toString(StringTable.get(293));
            }
        } finally { connection.disconnect(); }
    }

    public static void requireString(JSONObject object, String name, int maxLength) throws Exception {
        // get throws if the key is missing; a non-string, blank or too-long value also throws,
        // with the length counted in UTF-16 chars before trimming.
        Object value = object.get(name);
        if (!(value instanceof String) || ((String) value).trim().isEmpty() || ((String) value).length() > maxLength)
            throw new Exception(StringTable.get(306));
    }

    public static JSONObject parseJson(String text) throws Exception {
        // The pre-scan tracks string state so braces, brackets and rejected characters inside
        // quoted strings are not counted; nesting deeper than 16 throws.
        int depth = 0; boolean quoted = false, escaped = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (quoted) {
                if (escaped) escaped = false;
                else if (c == '\\') escaped = true;
                else if (c == '"') quoted = false;
            } else if (c == '"') quoted = true;
            else if (c == '{' || c == '[') { if (++depth > 16) throw new Exception(StringTable.get(307)); }
            else if (c == '}' || c == ']') { if (--depth < 0) throw new Exception(StringTable.get(308)); }
            // Single quotes, comments and other lenient-parser syntax outside strings are rejected.
            else if (c == '\'' || c == '/' || c == '#' || c == ';' || c == '=') throw new Exception(StringTable.get(309));
        }
        // An unterminated string or unbalanced nesting is rejected before JSONObject sees the
        // text.
        if (quoted || depth != 0) throw new Exception(StringTable.get(310));
        // Deep nesting can still overflow the stack; report it as an ordinary rejection.
        try { return new JSONObject(text); }
        catch (StackOverflowError overflow) { throw new Exception(StringTable.get(311)); }
    }

    public static Uri parseAllowedUri(String value) throws Exception {
        // The length is capped at 2048 chars before parsing; a malformed value makes the URI
        // constructor throw.
        if (value.length() > 2048) throw new Exception(StringTable.get(312));
        URI uri = new URI(value);
        String authority = uri.getRawAuthority();
        // The scheme must equal one fixed value and the raw authority one of two, compared
        // exactly, so an added port, user info or different letter case fails.
        if (!StringTable.get(313).equals(uri.getScheme())
                || !StringTable.get(314).equals(authority)
                && !StringTable.get(315).equals(authority))
            throw new Exception(StringTable.get(316));
        // toASCIIString percent-encodes non-ASCII characters before the value is handed to
        // Android's Uri.
        return Uri.parse(uri.toASCIIString());
    }

    public static void dispatchActivity(Activity activity) {
        if (activity == null) {
            // Without an activity only the shared instance is touched; nothing is posted.
            MainHolder holder = MainHolder.instance;
        } else {
            // The task is posted to the handler of the shared holder instance.
            MainHolder.instance.handler.post(new ActivityTask(activity, 2));
        }
    }

    public static void validateManifest(JSONObject config, String incomingSessionNonce) throws Exception {
        // The first field must be 1, the second must match a fixed value, and the nonce must equal
        // the caller's, which ties the manifest to this session; getInt and getString throw if a
        // key is missing or cannot be converted.
        if (config.getInt(StringTable.get(299)) != 1
                || !StringTable.get(300).equals(config.getString(StringTable.get(301)))
                || !incomingSessionNonce.equals(config.getString(StringTable.get(302)))
        ) throw new Exception(StringTable.get(303));
        // A further numeric field must be positive.
        if (config.getLong(StringTable.get(304)) <= 0) throw new Exception(StringTable.get(305));
        // Three string fields limited to 190, 128 and 1000 chars, then a URI field; the parsed Uri
        // is discarded and only its acceptance matters.
        requireString(config, StringTable.get(2), 190);
        requireString(config, StringTable.get(1), 128);
        requireString(config, StringTable.get(27), 1000);
        parseAllowedUri(config.getString(StringTable.get(16)));
    }

    public static JSONObject verifySignedJson(String text, String incomingSessionNonce) throws Exception {
        // The same 65536 ceiling as the download, counted here in chars.
        if (text.length() > 65536) throw new Exception(StringTable.get(290));
        JSONObject envelope = parseJson(text);
        // Both fields are Base64 without line wraps; malformed Base64 makes decode throw
        // IllegalArgumentException.
        byte[] manifest = Base64.decode(envelope.getString(StringTable.get(294)), Base64.NO_WRAP);
        byte[] signature = Base64.decode(envelope.getString(StringTable.get(295)), Base64.NO_WRAP);
        Signature verifier = Signature.getInstance(StringTable.get(296));
        verifier.initVerify(KeyFactory.getInstance(StringTable.get(297))
                .generatePublic(new X509EncodedKeySpec(Base64.decode(PublicKeyHolder.KEY, Base64.NO_WRAP))));
        verifier.update(manifest);
        // The signature covers the raw manifest bytes, so the manifest is parsed only after
        // verification succeeds.
        if (!verifier.verify(signature)) throw new Exception(StringTable.get(298));
        // Decoded as UTF-8 and run through the same pre-scan and depth limits as the envelope.
        JSONObject config = parseJson(new String(manifest, StandardCharsets.UTF_8));
        validateManifest(config, incomingSessionNonce);
        return config;
    }
}
