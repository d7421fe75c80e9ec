// Stand-in for Silhouette's SleTextButton (no registry serves the library): a plain text button; its selected
// state is the View's own, and layouts style it with standard attributes only.
package com.freddy.silhouette.widget.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SleTextButton extends AppCompatTextView {

    public SleTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
