/*
 * Adds a w component to FloatVector3; equals matches only a FloatVector4 or subclass with all four
 * components exactly equal, while the inherited static helpers read just x and y.
 */
package unnamed;

import java.io.Serializable;

public class FloatVector4 extends FloatVector3 implements Serializable{
    public float w;

    public FloatVector4(float x, float y, float z, float w) {
        super(x, y, z);
        this.w = w;
    }

    @Override
    public boolean equals(Object obj){
        if(obj instanceof FloatVector4){
            FloatVector4 u = (FloatVector4) obj;
            if(this.x == u.x && this.y == u.y && this.z == u.z && this.w == u.w){
                return true;
            }
        }
        return false;
    }
}
