/*
 * Adapts an ObjectArrayMap to the MapCollections callbacks: each col* hook forwards a size query,
 * lookup, write, removal or clear straight to the backing map, so any view built on these hooks
 * reads and changes that map directly.
 */
package unnamed;

import java.util.Map;

class ArrayMapCollections extends MapCollections {

    final ObjectArrayMap map;

    ArrayMapCollections(ObjectArrayMap map){
        this.map = map;
    }

    @Override
    protected int colGetSize(){
        return map.size;
    }

    @Override
    protected Object colGetEntry(int index, int offset){
        // Each entry takes two adjacent array slots, so entry index i starts at slot 2i and offset
        // picks within the pair; index 3 with offset 1 reads array[7].
        return map.array[(index<<1) + offset];
    }

    @Override
    protected int colIndexOfKey(Object key){
        return map.indexOfKey(key);
    }

    @Override
    protected int colIndexOfValue(Object value){
        return map.indexOfValue(value);
    }

    @Override
    protected Map colGetMap(){
        return map;
    }

    @Override
    protected void colPut(Object key, Object value){
        map.put(key, value);
    }

    @Override
    protected Object colSetValue(int index, Object value){
        return map.setValueAt(index, value);
    }

    @Override
    protected void colRemoveAt(int index){
        map.removeAt(index);
    }

    @Override
    protected void colClear(){
        map.clear();
    }

}
