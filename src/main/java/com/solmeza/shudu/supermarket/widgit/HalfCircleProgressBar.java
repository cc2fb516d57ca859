/*
 * Draws a 270-degree gauge: a background arc starting at 135 degrees, a coloured arc whose sweep
 * is proportional to progress out of 100, fixed rim labels, and two caller-set strings, point and
 * level, near the centre. initPaints reads the CircularProgressBar styleable, falling back to
 * resource dimensions and black and grey. onMeasure forces a square and sizes progressRect,
 * against which onDraw places every element. Setters update the matching paint and redraw, and
 * setProgressWithAnimation drives setProgress through ObjectAnimator.
 */
package com.solmeza.shudu.supermarket.widgit;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.solmeza.shudu.supermarket.R;

/**
 * 半圆型加载进度条
 */
public class HalfCircleProgressBar extends View {
	// attrs
	private float progress;
	/**
	 * Stroke widths in pixels; onMeasure insets the arc by half of whichever is larger.
	 */
	private float progressBarWidth;
	private float backgroundProgressBarWidth;
	private float textStrokeWidth;
	private int color;
	private int backgroundColor;
	// paints
	private Paint backgroundPaint;
	private Paint progressPaint;
	private Paint textPaint;
	private Paint percentPaint;
	private Paint failPaint;
	private Paint levelPaint;

	// rectf
	private RectF progressRect;

	/**
	 * Centre texts drawn by onDraw; they stay empty until setPoint and setLevel are called.
	 */
	private String point = "";
	private String level = "";
	// 起始角度
	private int startAngle;

	/**
	 * Defaults are assigned before initPaints, so every styled attribute read there falls back to
	 * them.
	 */
	public HalfCircleProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		progress = 0;
		progressBarWidth = getResources().getDimension(
				R.dimen.default_stroke_width);
		backgroundProgressBarWidth = getResources().getDimension(
				R.dimen.default_background_stroke_width);
		// 头部文字线条宽度
		textStrokeWidth = getResources().getDimension(
				R.dimen.default_text_stroke_width);
		color = Color.BLACK;
		backgroundColor = Color.GRAY;// 灰
		// Canvas angles run clockwise from three o'clock, so 135 starts at lower left and a 270
		// sweep ends at lower right (405, i.e. 45), leaving the bottom quarter open.
		startAngle = 135;
		initPaints(context, attrs);
	}

	private void initPaints(Context context, AttributeSet attrs) {
		progressRect = new RectF();
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
				R.styleable.CircularProgressBar, 0, 0);
		try {
			progress = a.getFloat(R.styleable.CircularProgressBar_cpb_progress,
					progress);
			progressBarWidth = a.getDimension(
					R.styleable.CircularProgressBar_cpb_progress_width,
					progressBarWidth);
			backgroundProgressBarWidth = a
					.getDimension(
							R.styleable.CircularProgressBar_cpb_background_width,
							backgroundProgressBarWidth);
			color = a.getInt(R.styleable.CircularProgressBar_cpb_progress_color,
					color);
			backgroundColor = a.getInt(
					R.styleable.CircularProgressBar_cpb_background_color,
					backgroundColor);
		} finally {
			// Recycled in finally so the TypedArray is released even if a read throws.
			a.recycle();
		}
		backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG); // Antialias
		backgroundPaint.setColor(backgroundColor);
		backgroundPaint.setStyle(Style.STROKE);
		backgroundPaint.setStrokeWidth(backgroundProgressBarWidth);

		progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG); // Antialias
		progressPaint.setColor(color);
		progressPaint.setStyle(Style.STROKE);
		progressPaint.setStrokeWidth(progressBarWidth);

		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG); // Antialias
		textPaint.setColor(Color.parseColor("#F2F2F2"));
		textPaint.setStyle(Style.STROKE);
		textPaint.setStrokeWidth(textStrokeWidth);
		// Text sizes here are raw pixels, not scaled for screen density.
		textPaint.setTextSize(30.0f);

		percentPaint = new Paint(Paint.ANTI_ALIAS_FLAG); // Antialias
		percentPaint.setColor(Color.parseColor("#FF6E33"));
		percentPaint.setStyle(Style.STROKE);
		percentPaint.setTextSize(72.0f);

		failPaint = new Paint(Paint.ANTI_ALIAS_FLAG); // Antialias
		failPaint.setColor(Color.parseColor("#FF6E33"));
		failPaint.setStyle(Style.STROKE);
		failPaint.setTextSize(20.0f);

		levelPaint = new Paint(Paint.ANTI_ALIAS_FLAG); // Antialias
		levelPaint.setColor(Color.parseColor("#FF6E33"));
		levelPaint.setStyle(Style.STROKE);
		levelPaint.setTextSize(35.0f);
	}

	/**
	 * Get the background color.
	 * 
	 * @return background color
	 */
	public int getBackgroundColor() {
		return backgroundColor;
	}

	/*
	 * Getters and Setters
	 */
	public float getBackgroundProgressBarWidth() {
		return backgroundProgressBarWidth;
	}

	public int getColor() {
		return color;
	}

	/**
	 * Get the progress of the progress bar.
	 * 
	 * @return progress
	 */
	public float getProgress() {
		return this.progress;
	}

	public float getProgressBarWidth() {
		return progressBarWidth;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// 画背景
		canvas.drawArc(progressRect, startAngle, 270, false, backgroundPaint);

		// Linear mapping: progress 50 gives 135 degrees, ending at the top of the arc where the
		// 50% label sits.
		float angle = 270 * progress / 100;
		canvas.drawArc(progressRect, startAngle, angle, false, progressPaint);

		// Each label is wrapped in save/restore so its translate and rotate do not carry into the
		// next. For a 300 px view with a 10 px stroke the centre is 150, so the "0" label lands
		// near (56, 255).
		canvas.save();
		canvas.translate(
				(float) (this.progressRect.centerX() / 2.7),
				(float) (this.progressRect.centerY() * 1.7));
		canvas.rotate(45);
		canvas.drawText("0", 0, 0, textPaint);
		canvas.restore();

		canvas.save();
		canvas.translate(this.progressRect.centerX() / 7,
				this.progressRect.centerY());
		canvas.rotate(-70);
		canvas.drawText("低", 0, 0, textPaint);
		canvas.restore();

		canvas.save();
		canvas.translate(this.progressRect.centerX() - textPaint.getTextSize(),
				this.progressRect.top + textPaint.getTextSize());
		canvas.drawText("50%", 0, 0, textPaint);
		canvas.restore();

		canvas.save();
		canvas.translate((float) (this.progressRect.centerX() * 1.8),
				(float) (this.progressRect.centerY() * 0.8));
		canvas.rotate(70);
		canvas.drawText("高", 0, 0, textPaint);
		canvas.restore();

		canvas.save();
		canvas.translate(
				(float) (this.progressRect.centerX() * 1.6),
				(float) (this.progressRect.centerY() * 1.7));
		canvas.rotate(-45);
		canvas.drawText("100%", 0, 0, textPaint);
		canvas.restore();

		canvas.save();
		canvas.translate(this.progressRect.centerX() - percentPaint.getTextSize(),
				this.progressRect.centerY());
		canvas.drawText(point, 0, 0, percentPaint);
		canvas.restore();

		canvas.save();
		canvas.translate(
				(float) (this.progressRect.centerX() - failPaint.getTextSize() * 2.9),
				this.progressRect.centerY() + percentPaint.getTextSize());
		canvas.drawText("用户被你击败", 0, 0, failPaint);
		canvas.restore();

		// Drawn last without save/restore, so any drawing added after it in onDraw would inherit
		// this translation.
		canvas.translate(
				(float) (this.progressRect.centerX() - levelPaint.getTextSize() * 2.4),
				(float) (this.progressRect.bottom * 0.8));
		canvas.drawText(level, 0, 0, levelPaint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = getDefaultSize(getSuggestedMinimumHeight(),
				heightMeasureSpec);
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		// The smaller default size is used for both sides, so a 400 by 300 offer measures 300 by
		// 300.
		int min = Math.min(width, height);
		setMeasuredDimension(min, min);
		float highStroke = (progressBarWidth > backgroundProgressBarWidth) ? progressBarWidth
				: backgroundProgressBarWidth;
		// 线段宽度 除以2，减去
		float highMargin = highStroke / 2.0f;
		// The stroke is centred on the path, so insetting by half the wider stroke keeps it inside
		// the view; with strokes 10 and 6 and min 300 the rectangle spans 5 to 295.
		progressRect.set(0 + highMargin, 0 + highMargin, min - highMargin, min
				- highMargin);
	}

	/**
	 * Overrides View.setBackgroundColor without calling super, so only the background arc is
	 * recoloured, not the view's background.
	 */
	@Override
	public void setBackgroundColor(int color) {
		this.backgroundColor = color;
		backgroundPaint.setColor(backgroundColor);

		invalidate();
		requestLayout();
	}

	public void setBackgroundProgressBarWidth(float width) {
		backgroundProgressBarWidth = width;
		backgroundPaint.setStrokeWidth(width);
		requestLayout();// 刷新布局
		invalidate(); // 重绘
	}

	public void setColor(int color) {
		this.color = color;
		progressPaint.setColor(color);
		invalidate();
		requestLayout();
	}

	/**
	 * No invalidate here, so the new text appears on the next redraw, such as one triggered by
	 * setProgress.
	 */
	public void setLevel(String level) {
		this.level = level;
	}

	/**
	 * Set the point text drawn in the center.
	 * 
	 * @param point
	 */
	public void setPoint(String point) {
		// Like setLevel, this does not redraw on its own.
		this.point = point;
	}

	/**
	 * Set the progress to a specific value, at most 100
	 */
	public void setProgress(float value) {
		// Only the upper end is clamped: 150 becomes 100, while negative values are kept as given.
		progress = 100 > value ? value : 100;
		invalidate();
	}

	public void setProgressBarWidth(float width) {
		progressBarWidth = width;
		progressPaint.setStrokeWidth(width);
		requestLayout();// 刷新布局
		invalidate(); // 重绘
	}

	public void setProgressWithAnimation(float progress) {
		// Uses a fixed 1500 ms duration.
		setProgressWithAnimation(progress, 1500);
	}

	/**
	 * Set the progress with an animation. The {@link ObjectAnimator}
	 * sets the progress through the "progress" property.
	 * 
	 * @param duration animation duration in milliseconds
	 */
	public void setProgressWithAnimation(float progress, int duration) {
		// ObjectAnimator finds setProgress and getProgress by the "progress" name, so each frame
		// is clamped and redrawn by setProgress. With one target value, it starts from the current
		// getProgress result.
		ObjectAnimator animator = ObjectAnimator.ofFloat(this, "progress",
				progress);
		animator.setDuration(duration);
		animator.setInterpolator(new DecelerateInterpolator());
		animator.start();
	}

}
