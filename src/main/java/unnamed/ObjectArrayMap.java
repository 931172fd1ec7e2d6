/*
 * Adds the java.util.Map view methods to BaseArrayMap: entrySet, keySet and values all come from
 * one ArrayMapCollections, created on first use, which routes their operations back into this map.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class ObjectArrayMap extends BaseArrayMap implements Map {

    MapCollections mapCollections;

    private MapCollections getCollections() {
        if (mapCollections == null) {
            mapCollections = new ArrayMapCollections(this);
        }
        return mapCollections;
    }

    @Override
    public void putAll(Map map) {
        // Capacity grows once to size plus the incoming count, an upper bound, before each entry
        // is inserted through put.
        ensureCapacity(size + map.size());
        for (Object item: map.entrySet()){
            Entry entry = (Entry) item;
            put(entry.getKey(), entry.getValue());
        }
    }

    public boolean containsAllElements(Collection c) {
        return MapCollections.containsAllHelper(this, c);
    }

    @Override
    public Set entrySet() {
        return getCollections().getEntrySet();
    }

    @Override
    public Set keySet() {
        return getCollections().getKeySet();
    }

    @Override
    public Collection values() {
        return getCollections().getValues();
    }

}
