/*
 * Dimension slots that hold device pixel floats set from resources at runtime.
 */
package unnamed;

public enum  DimenKey {
    NONE,
    CELL_MARGIN,
    AD_HEIGHT;

    private float value;

    public void setValue(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
