/*
 * Holds two object references in final fields, set once by the constructor; equality stays
 * reference identity.
 */
package unnamed;

public class ObjectPair {

    public final Object first;
    public final Object second;

    public ObjectPair(Object first, Object second){
        this.first = first;
        this.second = second;
    }

}
