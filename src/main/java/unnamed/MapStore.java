/*
 * Hands out per-key ObjectArrayMap instances from two static registries, one forward and one
 * reverse. Each map is created on its first request and the same instance is returned afterwards.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * One forward and one reverse map per key, made on first request.
 */
final class MapStore {
    private static final Map<Object, Map> forwardMaps = new HashMap<>();
    private static final Map<Object, Map> reverseMaps = new HashMap<>();

    /**
     * Both getters are synchronized on the class, so two concurrent first requests for one key get
     * a single map; mapFor itself takes no lock.
     */
    static synchronized Map getForwardMap(Object key) {
        return mapFor(forwardMaps, key);
    }

    static synchronized Map getReverseMap(Object key) {
        return mapFor(reverseMaps, key);
    }

    private static Map mapFor(Map<Object, Map> maps, Object key) {
        Map map = maps.get(key);
        if (map == null) {
            map = new ObjectArrayMap();
            maps.put(key, map);
        }
        return map;
    }
}
