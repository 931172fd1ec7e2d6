package unnamed;

import android.view.MotionEvent;

/**
 * Callbacks for touches on a hand card, identified by Position, or on a grid cell, identified by
 * index.
 */
public interface CellTouchListener {
    void onCardTouch(Position position, MotionEvent ev);
    void onCellTouch(int cellIndex, MotionEvent ev);
}
