/*
 * Shows a clear icon as the right compound drawable whenever the field has text, and treats a
 * touch released over it as a request to empty the field. A text watcher adds or removes the icon
 * after every edit. onTouchEvent finds out whether the icon is shown by looking at that same right
 * drawable slot.
 */
package com.zalnovex.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text with a clear icon at its right end while it holds text. Tapping the icon empties the
 * field and then calls the ClearTextListener.
 */
public class ClearableEditText extends AppCompatEditText {
    private Drawable clearIcon;
    private ClearTextListener clearTextListener;

    public ClearableEditText(Context context) {
        super(context);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        clearIcon = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // The icon side is 1.2 times the text size, e.g. 48 px for 40 px text. setBounds is needed
        // because setCompoundDrawables draws each drawable at the bounds it already has.
        int size = (int) (getTextSize() * 1.2f);
        clearIcon.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showClearIcon(s.length() > 0);
            }
        });
        // Sets the starting state for text given in the layout, since the watcher only sees later
        // changes.
        showClearIcon(getText() != null && getText().length() > 0);
    }

    private void showClearIcon(boolean show) {
        Drawable[] d = getCompoundDrawables();
        // Keeps the left, top and bottom drawables and replaces only the right one.
        setCompoundDrawables(d[0], d[1], show ? clearIcon : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch released over the icon clears the text instead of moving the cursor.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearIcon.getBounds().width()) {
            // Emptying the text runs the watcher, which hides the icon before the listener is
            // called. Returning true keeps this touch from reaching the normal cursor handling.
            setText("");
            if (clearTextListener != null) {
                clearTextListener.clearText();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setClearText(ClearTextListener listener) {
        this.clearTextListener = listener;
    }

    public interface ClearTextListener {
        void clearText();
    }
}
