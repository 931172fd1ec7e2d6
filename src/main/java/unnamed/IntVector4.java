/*
 * Adds an int w to IntVector3; equals accepts only an IntVector4 or subclass whose x, y, z and w
 * all match.
 */
package unnamed;

public class IntVector4 extends IntVector3 {

    public int w;

    public IntVector4(int x, int y, int z, int w){
        super(x, y, z);
        this.w = w;
    }

    @Override
    public boolean equals(Object obj){
        if(obj instanceof IntVector4){
            IntVector4 u = (IntVector4) obj;
            if(this.x == u.x && this.y == u.y && this.z == u.z && this.w == u.w){
                return true;
            }
        }
        return false;
    }

}
