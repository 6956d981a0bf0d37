package result;

import android.content.Intent;

/**
 * What a shown resolution gave back: whether the player completed it, and its result data.
 */
public final class ResolutionResult {
    /**
     * True only for RESULT_OK; a cancel or any other code gives false.
     */
    public final boolean successful;
    public final Intent data;

    public ResolutionResult(boolean successful, Intent data) {
        this.successful = successful;
        this.data = data;
    }
}
