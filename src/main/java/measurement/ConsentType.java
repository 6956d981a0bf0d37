package measurement;

/** The consent kinds a source is recorded for, in the order the encoded form lists them. */
public enum ConsentType {
    /**
     * Reordering these changes the encoded form, so new kinds go at the end.
     */
    AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION
}
