/*
 * The three consent outcomes; StatusMapper maps granted and denied here and every other state to
 * DEFAULT.
 */
package consent;

public enum ConsentStatus {
    DEFAULT, GRANTED, DENIED
}
