/*
 * Supplies a forward map and a reverse map for a key; DEFAULT delegates to MapStore.
 */
package unnamed;

import java.util.Map;

interface MapFactory {

    MapFactory DEFAULT = new DefaultMapFactory();

    Map getForwardMap(Object key);

    Map getReverseMap(Object key);

}
