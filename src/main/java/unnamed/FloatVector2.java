/*
 * Mutable, serializable 2D float vector with static helpers for the dot product, length,
 * normalization and a coarse proximity test; equals compares components exactly.
 */
package unnamed;

import java.io.Serializable;

public class FloatVector2 implements Serializable{
    public float x;
    public float y;

    public FloatVector2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static FloatVector2 zero(){
        return new FloatVector2(0f, 0f);
    }

    @Override
    public boolean equals(Object obj){
        if(obj instanceof FloatVector2){
            FloatVector2 u = (FloatVector2) obj;
            if(this.x == u.x && this.y == u.y){
                return true;
            }
        }
        return false;
    }

    public void set(float x, float y){
        this.x = x;
        this.y = y;
    }

    public static float dot(FloatVector2 a, FloatVector2 b){
        return a.x * b.x + a.y * b.y;
    }

    public static FloatVector2 normalize(FloatVector2 a){
        float length = length(a);
        // A zero-length vector has no direction, so the argument itself is returned instead of
        // dividing by zero; otherwise a new vector is built, e.g. (3,4) has length 5 and gives
        // (0.6,0.8).
        if(length != 0){
            return new FloatVector2(a.x / length, a.y / length);
        }else{
            return a;
        }
    }

    public static float length(FloatVector2 a){
        return (float) Math.sqrt(Math.pow(a.x, 2) + Math.pow(a.y, 2));
    }

    public static boolean nearlyEquals(FloatVector2 a, FloatVector2 b){
        // The tolerance is 4 units per axis, exclusive: (0,0) and (3.9,-3.9) count as near, while
        // (0,0) and (0,4) do not.
        return ((Math.abs(a.x - b.x) < 4) && (Math.abs(a.y - b.y) < 4));
    }

}
