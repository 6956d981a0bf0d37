/*
 * Mutable holder with a single ArrayList field, created empty for each instance.
 */
package games.bridge;

import java.util.ArrayList;

public final class ListHolder {
    public final ArrayList items = new ArrayList();
}
