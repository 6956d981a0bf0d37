/*
 * Tests the bridge's immutable collections. ImmutableList is checked for sub-lists, reversed
 * views, equality and index checks, and both it and SingletonSet for their iterators.
 * ElementBuffer growth and the MergeOperator mergers are covered, as are ImmutableSet construction
 * with duplicate removal and table sizing. Range and its set holders and orderings are checked
 * last. Results are compared with java.util collections, so equals and hashCode must follow the
 * List and Set contracts.
 */
package games.bridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.NoSuchElementException;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImmutableCollectionsTest {
    /**
     * ImmutableList.create takes the count of leading array elements to use, here the whole array.
     */
    private static ImmutableList list(Object... items) {
        return ImmutableList.create(items.length, items);
    }

    @Test
    public void listsReadSliceReverseAndCompare() {
        ImmutableList list = list("a", "b", "c", "d", "e");
        assertEquals("c", list.get(2));
        ImmutableList sub = list.subList(1, 4);
        assertEquals(Arrays.asList("b", "c", "d"), sub);
        assertEquals(Arrays.asList("c", "d"), sub.subList(1, 3));
        // A sub-list over the full range returns the list itself, and an empty range returns the
        // shared EMPTY instead of a new view.
        assertSame(list, list.subList(0, 5));
        assertSame(ArrayImmutableList.EMPTY, list.subList(2, 2));
        ImmutableList reversed = list.reverse();
        assertEquals(Arrays.asList("e", "d", "c", "b", "a"), reversed);
        // Reversing a reversed list gives back the original instance.
        assertSame(list, reversed.reverse());
        assertEquals(Arrays.asList("d", "c"), reversed.subList(1, 3));
        ImmutableList twice = list("x", "y", "x");
        // In y, x reversed, now x, y, x, indexOf finds x at 0 and lastIndexOf at 2, both counted
        // in reversed order.
        assertEquals(2, twice.reverse().lastIndexOf("x"));
        assertEquals(0, twice.reverse().indexOf("x"));
        // contains(null) answers false rather than throwing.
        assertFalse(list.contains(null));
        assertEquals(new LinkedList<>(Arrays.asList("a", "b", "c", "d", "e")), list);
        assertEquals(Arrays.asList("a", "b", "c", "d", "e").hashCode(), list.hashCode());
        // get(5) on five elements fails with a message naming both index and size; add is
        // unsupported.
        assertEquals("index (5) must be less than size (5)", assertThrows(IndexOutOfBoundsException.class, () -> list.get(5)).getMessage());
        assertThrows(UnsupportedOperationException.class, () -> list.add("f"));
    }

    @Test
    public void iteratorsWalkBothWaysAndStopAtTheEnds() {
        // listIterator(2) starts past the last element, so previous() yields b and then a, and a
        // third call throws.
        ListIteratorImpl it = list("a", "b").listIterator(2);
        assertEquals("b", it.previous());
        assertEquals("a", it.previous());
        assertThrows(NoSuchElementException.class, it::previous);
        Iterator single = new SingletonSet("x").iterator();
        assertEquals("x", single.next());
        assertThrows(NoSuchElementException.class, single::next);
    }

    @Test
    public void buffersGrowAndMerge() {
        // From capacity 4, a need of 20 gives 32 and a need of 5 gives 7; a negative need is
        // rejected.
        assertEquals(32, ElementBuffer.expandCapacity(4, 20));
        assertEquals(7, ElementBuffer.expandCapacity(4, 5));
        assertThrows(IllegalArgumentException.class, () -> ElementBuffer.expandCapacity(4, -1));
        DefaultElementBuffer left = new DefaultElementBuffer();
        DefaultElementBuffer right = new DefaultElementBuffer();
        for (int i = 0; i < 3; i++) {
            left.add("l" + i);
            right.add("r" + i);
        }
        // arrayMerger appends the right buffer's elements after the left's. size is 6 while the
        // backing array may be longer, hence the copy of the first 6.
        DefaultElementBuffer merged = (DefaultElementBuffer) MergeOperator.arrayMerger.apply(left, right);
        assertEquals(6, merged.size);
        assertArrayEquals(new Object[] {"l0", "l1", "l2", "r0", "r1", "r2"}, Arrays.copyOf(merged.elements, 6));
        ListHolder ranges = new ListHolder();
        ranges.items.add(Range.ALL);
        // Merging an empty holder with one that holds Range.ALL gives a holder with exactly
        // Range.ALL.
        assertEquals(Arrays.asList(Range.ALL), ((ListHolder) MergeOperator.rangeMerger.apply(new ListHolder(), ranges)).items);
    }

    @Test
    public void setsDropDuplicatesAndFindTheirElements() {
        Object[] input = {"a", "b", "a", "c"};
        // construct drops the second a and compacts the input array in place. The unique elements
        // move to the front in first-seen order and the freed last slot becomes null, as the check
        // below shows.
        ImmutableSet set = ImmutableSet.construct(4, input);
        assertEquals(3, set.size());
        assertTrue(set.contains("c"));
        assertFalse(set.contains("d"));
        assertArrayEquals(new Object[] {"a", "b", "c", null}, input);
        assertEquals(new TreeSet<>(Arrays.asList("a", "b", "c")), set);
        // Two equal elements collapse to a SingletonSet, and zero elements give the shared empty
        // set.
        assertTrue(ImmutableSet.construct(2, "z", "z") instanceof SingletonSet);
        assertSame(EmptyImmutableSet.EMPTY, ImmutableSet.construct(0));
        // A table for 3 elements has 8 slots, and a request for 800 million is capped at 1 << 30.
        assertEquals(8, ImmutableSet.chooseTableSize(3));
        assertEquals(1 << 30, ImmutableSet.chooseTableSize(800_000_000));
        assertEquals("[x]", new SingletonSet("x").toString());
    }

    @Test
    public void rangeSetsAndOrderings() {
        // EMPTY delegates to the shared empty set and SINGLETON to a set of exactly Range.ALL; a
        // holder built from a list of Range.ALL equals SINGLETON.
        assertSame(EmptyImmutableSet.EMPTY, ImmutableSetImpl.EMPTY.getDelegate());
        ImmutableSet all = ImmutableSetImpl.SINGLETON.getDelegate();
        assertTrue(all.contains(Range.ALL));
        assertEquals(new SingletonSet(Range.ALL), all);
        assertEquals(ImmutableSetImpl.SINGLETON, new ImmutableSetImpl(list(Range.ALL)));
        // Range.ALL prints with infinity signs, and a range whose lower cut lies above all values
        // and whose upper lies below all is refused.
        assertEquals("(-\u221e..+\u221e)", Range.ALL.toString());
        assertEquals("Invalid range: (+\u221e..-\u221e)", assertThrows(IllegalArgumentException.class, () -> new Range(Cut.ABOVE_ALL, Cut.BELOW_ALL)).getMessage());
        // comparatorMatches holds for RangeOrdering against the Range.ALL set and for natural
        // ordering against an empty TreeSet, but not for a plain list.
        assertTrue(GamesUtils.comparatorMatches(RangeOrdering.INSTANCE, all));
        assertTrue(GamesUtils.comparatorMatches(NaturalOrdering.INSTANCE, new TreeSet<>()));
        assertFalse(GamesUtils.comparatorMatches(NaturalOrdering.INSTANCE, Arrays.asList(1)));
    }
}
