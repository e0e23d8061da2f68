/*
 * Draws a ring-shaped progress display. A full grey circle is drawn first, then a blue arc
 * starting at twelve o'clock whose sweep is progress/max of 360 degrees, so 25 of 100 gives a
 * quarter turn.
 */
package com.renlevo.sevenminuteyoga.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A circular track with an arc over it for progress out of max, drawn clockwise from the top.
 */
public class CircularSeekBar extends View {
	private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private int max = 100;
	private int progress;

	public CircularSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The stroke is 10 dp converted to pixels, for example 30 px at density 3.
		float stroke = 10 * getResources().getDisplayMetrics().density;
		track.setStyle(Paint.Style.STROKE);
		track.setStrokeWidth(stroke);
		track.setColor(Color.parseColor("#DDDDDD"));
		// Copying the track paint gives the arc the same stroke style and width, and only its
		// colour is changed afterwards.
		arc.set(track);
		arc.setColor(Color.parseColor("#1FA4C7"));
	}

	public void setMax(int max) {
		this.max = max;
		invalidate();
	}

	public void setProgress(int progress) {
		this.progress = progress;
		// Neither setter clamps its value. A sweep over 360 is drawn by Canvas as a full circle,
		// and negative progress sweeps counter-clockwise.
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Insetting by half the stroke keeps the stroke inside the view, and the oval is a centred
		// square on the shorter side. For example, a 300x200 view with a 30 px stroke gives size
		// 200 and oval (15,15,185,185), shifted 50 right to (65,15,235,185).
		float inset = track.getStrokeWidth() / 2;
		float size = Math.min(getWidth(), getHeight());
		oval.set(inset, inset, size - inset, size - inset);
		oval.offset((getWidth() - size) / 2, (getHeight() - size) / 2);
		canvas.drawOval(oval, track);
		// With max at 0 or below only the track is drawn, so there is never a division by zero or
		// a negative sweep.
		if (max > 0) {
			canvas.drawArc(oval, -90, 360f * progress / max, false, arc);
		}
	}
}
