package measurement;

import java.util.Map;

/** Receives the answer to a request: status, failure, body and headers. */
public interface ResponseListener {
    /**
     * headers is a raw Map; its key and value types are not fixed here.
     */
    void onResponse(String appId, int status, Throwable error, byte[] body, Map headers);
}
