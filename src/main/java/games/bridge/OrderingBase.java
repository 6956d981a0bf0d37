/*
 * Abstract Comparator base; the int constructor ignores its argument.
 */
package games.bridge;

import java.util.Comparator;

public abstract class OrderingBase implements Comparator {

    public OrderingBase() {
    }

    public OrderingBase(int i) {
    }

}
