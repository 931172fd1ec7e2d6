package unnamed;

import android.view.MotionEvent;

/**
 * Callbacks for touches on a grid cell, identified by Position, or on a hand card, identified by
 * index.
 */
public interface CellTouchListener {
    void onCellTouch(Position position, MotionEvent ev);
    void onCardTouch(int cardIndex, MotionEvent ev);
}
