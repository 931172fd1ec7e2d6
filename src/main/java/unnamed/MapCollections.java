/*
 * Gives java.util Set and Collection views over a store that is reached only by index. Subclasses
 * implement the col* methods, and one inner AbstractSet serves entries, keys or values depending
 * on its offset. Iteration walks indices from 0 while they are below colGetSize(), and reads slot
 * 0 (key) or 1 (value) through colGetEntry. Removal goes back through colRemoveAt. The views hold
 * no data of their own, so they follow the backing store as it changes.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Entry, key and value views over a map reached through the col* methods.
 */
abstract class MapCollections {

    protected abstract int colGetSize();

    protected abstract Object colGetEntry(int index, int offset);

    protected abstract int colIndexOfKey(Object key);

    protected abstract int colIndexOfValue(Object value);

    protected abstract Map colGetMap();

    protected abstract void colPut(Object key, Object value);

    protected abstract Object colSetValue(int index, Object value);

    protected abstract void colRemoveAt(int index);

    protected abstract void colClear();

    /**
     * True only when every element of the collection is a key of the map, so an empty collection
     * gives true.
     */
    static boolean containsAllHelper(Map map, Collection collection) {
        for (Object key : collection) {
            if (!map.containsKey(key)) {
                return false;
            }
        }
        return true;
    }

    Set getEntrySet() {
        return new View(-1);
    }

    Set getKeySet() {
        return new View(0);
    }

    Collection getValues() {
        return new View(1);
    }

    /**
     * Offset 0 gives keys, 1 values and -1 entries.
     */
    private final class View extends AbstractSet {
        final int offset;

        View(int offset) {
            this.offset = offset;
        }

        @Override
        public Iterator iterator() {
            return new Iterator() {
                int index;

                @Override
                public boolean hasNext() {
                    // The size is read again on each call, so removals made through the iterator
                    // shorten the walk.
                    return index < colGetSize();
                }

                @Override
                public Object next() {
                    int i = index++;
                    // Entries are fresh AbstractMap.SimpleEntry objects holding key and value, so
                    // calling setValue on one changes only that entry object.
                    return offset < 0 ? new AbstractMap.SimpleEntry(colGetEntry(i, 0), colGetEntry(i, 1)) : colGetEntry(i, offset);
                }

                @Override
                public void remove() {
                    // Steps index back before removing, so the next next() reads the same index
                    // again. That index holds the following element if colRemoveAt closes the gap.
                    // For example, after next() returns index 2, remove deletes 2 and the next
                    // call reads 2 again.
                    colRemoveAt(--index);
                }
            };
        }

        @Override
        public int size() {
            return colGetSize();
        }

        @Override
        public void clear() {
            colClear();
        }
    }
}
