package unnamed;

/**
 * Holds fixed references to two values, and either one may be null.
 */
public class ObjectPair {

    public final Object first;
    public final Object second;

    public ObjectPair(Object o1, Object o2){
        this.first = o1;
        this.second = o2;
    }

}
