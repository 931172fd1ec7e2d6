/*
 * Implements MapFactory by passing the key unchanged to the matching static MapStore method.
 */
package unnamed;

import java.util.Map;

final class DefaultMapFactory implements MapFactory {
    @Override
    public Map getForwardMap(Object key) {
        return MapStore.getForwardMap(key);
    }

    @Override
    public Map getReverseMap(Object key) {
        return MapStore.getReverseMap(key);
    }
}
