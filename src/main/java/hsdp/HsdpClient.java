package hsdp;

import java.util.HashMap;
import java.util.Map;

/** The HSDP client of an app, with the overlays it shows by id. */
public final class HsdpClient {
    /**
     * Keyed by overlay id; putting an id again replaces the overlay stored under it.
     */
    public final Map<String, HsdpOverlay> overlays = new HashMap<>();
}
