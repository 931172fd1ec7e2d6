/*
 * Adds a z component to FloatVector2; equals requires a FloatVector3 or subclass with x, y and z
 * exactly equal, and the inherited static helpers still read only x and y.
 */
package unnamed;

import java.io.Serializable;

public class FloatVector3 extends FloatVector2 implements Serializable{
    public float z;

    public FloatVector3(float x, float y, float z) {
        super(x, y);
        this.z = z;
    }

    @Override
    public boolean equals(Object obj){
        if(obj instanceof FloatVector3){
            FloatVector3 u = (FloatVector3) obj;
            if(this.x == u.x && this.y == u.y && this.z == u.z){
                return true;
            }
        }
        return false;
    }
}
