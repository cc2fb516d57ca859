/*
 * A RadioButton that can paint a red dot over its top drawable. setShowNotify stores a flag and
 * redraws, and onDraw places the dot right of the horizontal centre.
 */
package com.solmeza.shudu.supermarket.widgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

import com.solmeza.shudu.supermarket.R;

public class NotifyRadioButton extends AppCompatRadioButton {

    boolean showNotify;
    Paint notifyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    float notifyRadius = 0f;

    public NotifyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        notifyPaint.setColor(Color.RED);
        notifyRadius = getResources().getDimension(R.dimen.loan_red_radius);
    }

    public void setShowNotify(boolean showNotify) {
        this.showNotify = showNotify;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showNotify) {
            // Index 1 is the top compound drawable, which must be set whenever showNotify is true;
            // its height sets the dot's vertical offset.
            Rect bounds = getCompoundDrawables()[1].getBounds();
            // getMeasuredWidth() / 2 is integer division, so width 101 gives 50 before the margin
            // dimension is added.
            float cx = (getMeasuredWidth() / 2) + getResources().getDimension(R.dimen.loan_red_radius_margin);
            // The dot sits a fifth of the icon's height below the top padding, e.g. a 60 px icon
            // puts it 12 px down.
            float cy = getPaddingTop() + (bounds.height() / 5);
            canvas.drawCircle(cx, cy, notifyRadius, notifyPaint);
        }
    }
}
