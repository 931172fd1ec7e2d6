/*
 * Adds an int z to IntVector2; equals requires the argument to be an IntVector3 or subclass and
 * all three coordinates to match.
 */
package unnamed;

public class IntVector3 extends IntVector2 {

    public int z;

    public IntVector3(int x, int y, int z){
        super(x, y);
        this.z = z;
    }

    @Override
    public boolean equals(Object obj){
        if(obj instanceof IntVector3){
            IntVector3 u = (IntVector3) obj;
            if(this.x == u.x && this.y == u.y && this.z == u.z){
                return true;
            }
        }
        return false;
    }

}
