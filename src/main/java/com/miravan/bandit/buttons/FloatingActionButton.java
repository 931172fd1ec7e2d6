/*
 * Ties visibility to a held message: show stores it and makes the button visible, hide clears it,
 * and a click posts whatever is held.
 */
package com.miravan.bandit.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.BanditBus;
import unnamed.EventMessage;

/**
 * The round action button of the game screen. While shown it holds a message, and a tap posts it
 * through the bus.
 */
public class FloatingActionButton extends RippleImageButton implements View.OnClickListener {
    private EventMessage message;

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setActive(boolean active) {
        setEnabled(active);
    }

    public void show(boolean skip, EventMessage message) {
        this.message = message;
        setVisibility(VISIBLE);
    }

    public void hide() {
        this.message = null;
        // INVISIBLE, not GONE, keeps the button's layout space while hidden.
        setVisibility(INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        // A click before any show, or after hide, posts nothing because message is null.
        if (message != null) {
            BanditBus.postMessage(message);
        }
    }
}
