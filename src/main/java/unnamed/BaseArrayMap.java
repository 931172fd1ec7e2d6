/*
 * A small map kept as one flat array of key/value pairs with linear search. Keys match by equals
 * and may be null; new keys are appended, and removal shifts later pairs down, so insertion order
 * is kept.
 */
package unnamed;

import java.util.Arrays;

/**
 * Keys and values stored side by side in one array: the key of entry i at 2*i, its value at 2*i+1.
 */
class BaseArrayMap {
    int size;
    Object[] array = new Object[0];

    public void ensureCapacity(int minimumCapacity) {
        // Capacity counts entries at two slots each and grows to exactly the needed size, so every
        // new key copies the array; size 3 to 4 copies 6 slots into 8.
        if (array.length < minimumCapacity << 1) {
            array = Arrays.copyOf(array, minimumCapacity << 1);
        }
    }

    int indexOfKey(Object key) {
        return indexOf(key, 0);
    }

    int indexOfValue(Object value) {
        return indexOf(value, 1);
    }

    private int indexOf(Object item, int offset) {
        for (int i = 0; i < size; i++) {
            Object other = array[(i << 1) + offset];
            if (item == null ? other == null : item.equals(other)) {
                return i;
            }
        }
        return -1;
    }

    public Object setValueAt(int index, Object value) {
        Object old = array[(index << 1) + 1];
        array[(index << 1) + 1] = value;
        return old;
    }

    public Object removeAt(int index) {
        Object old = array[(index << 1) + 1];
        // With size 4 and index 1 this copies slots 4..7 onto 2..5, then nulls slots 6 and 7 so no
        // stale references remain.
        System.arraycopy(array, (index + 1) << 1, array, index << 1, (size - index - 1) << 1);
        size--;
        array[size << 1] = null;
        array[(size << 1) + 1] = null;
        return old;
    }

    public void clear() {
        // Clear drops the array itself, so the next put grows it again from zero.
        array = new Object[0];
        size = 0;
    }

    public int size() {
        return size;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    public boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    public Object get(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? array[(index << 1) + 1] : null;
    }

    public Object put(Object key, Object value) {
        // An existing key keeps its position; only its value changes, and the old value is
        // returned.
        int index = indexOfKey(key);
        if (index >= 0) {
            return setValueAt(index, value);
        }
        ensureCapacity(size + 1);
        array[size << 1] = key;
        array[(size << 1) + 1] = value;
        size++;
        return null;
    }

    public Object remove(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? removeAt(index) : null;
    }
}
