/*
 * An EditText that shows a clear icon in its right compound-drawable slot while it is focused and
 * holds text, and empties itself when a touch is released over that icon. init registers the view
 * as its own focus and text listener. onFocusChange and onTextChanged share the hasFocus flag to
 * choose visibility through setClearIconVisible, while onTouchEvent detects the tap by horizontal
 * position alone. A static helper builds a horizontal shake animation.
 */
package com.solmeza.shudu.supermarket.widgit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import com.solmeza.shudu.supermarket.R;

/**
 * 带有清空按钮的EditText
 */
public class ClearEditText extends AppCompatEditText implements TextWatcher, View.OnFocusChangeListener {
    /**
     * Kept even while hidden, so it can be put back into the right slot without reloading.
     */
    private Drawable clearIconDrawable; // 清空按钮的图片
    private boolean hasFocus; // 是否获得焦点
    // Constructors
    public ClearEditText(final Context context) {
        this(context, null);
    }
    public ClearEditText(final Context context, final AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }
    public ClearEditText(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
    /**
     * Builds a 1000 ms shake: the CycleInterpolator repeats the 10 px translation counts times, so
     * counts 5 gives five swings to about 10 px either side of the start.
     */
    public static Animation createShakeAnimation(int counts) {
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }
    private void init() {
        // 获取EditText右侧的图片，没有则使用默认的删除图片
        clearIconDrawable = getCompoundDrawables()[2];
        // Falls back to the bundled delete image when no right drawable was given; setBounds below
        // is needed because setCompoundDrawables draws a drawable only within bounds already set
        // on it.
        if (clearIconDrawable == null) {
            clearIconDrawable = getResources()
                    .getDrawable(R.mipmap.img_delete);
        }
        // 设置图片显示大小
        clearIconDrawable.setBounds(0, 0, clearIconDrawable.getIntrinsicWidth(),
                clearIconDrawable.getIntrinsicHeight());
        // 默认设置隐藏图片
        setClearIconVisible(false);
        // 设置焦点改变的监听
        setOnFocusChangeListener(this);
        // 设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }
    @Override
    public void afterTextChanged(Editable editable) {
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Remembered so onTextChanged toggles the icon only while focused; losing focus always
        // hides it.
        this.hasFocus = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }
    @Override
    public void onTextChanged(CharSequence text, int start, int count, int after) {
        if (hasFocus) {
            setClearIconVisible(text.length() > 0);
        }
    }
    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件
     * 当我们按下的位置 在 EditText的宽度 - 图标到控件右边的间距 - 图标的宽度 和
     * EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，竖直方向没有考虑
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The right slot holds a drawable only while the icon is shown, so taps there do
            // nothing when it is hidden.
            if (getCompoundDrawables()[2] != null) {
                // A hit is any x between width minus total right padding (icon plus padding) and
                // width minus plain right padding; e.g. width 400, total 60, padding 10 gives 340
                // < x < 390.
                boolean isInnerWidth = (event.getX() > (getWidth()
                        - getTotalPaddingRight()))
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if (isInnerWidth) {
                    // Emptying the text fires onTextChanged with length 0, which hides the icon
                    // again.
                    setText("");
                }
            }
        }
        // Always forwarded, so cursor placement and focus handling still run after a clear.
        return super.onTouchEvent(event);
    }
    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     */
    protected void setClearIconVisible(boolean visible) {
        // The other three compound drawables are read back and passed through unchanged, so only
        // the right slot is replaced.
        Drawable right = visible ? clearIconDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }
    /**
     * 晃动动画
     */
    public void setShakeAnimation() {
        this.setAnimation(createShakeAnimation(5));
    }
}
