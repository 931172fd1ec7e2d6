/*
 * Mutable pair of public int coordinates; equals returns true only for another IntVector2, or
 * subclass, with the same x and y.
 */
package unnamed;

public class IntVector2 {

    public int x, y;

    public IntVector2(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object obj){
        if(obj instanceof IntVector2){
            IntVector2 u = (IntVector2) obj;
            if(this.x == u.x && this.y == u.y){
                return true;
            }
        }
        return false;
    }

}
