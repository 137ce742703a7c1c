/*
 * Scene node holding a drawing and a size, whose setTime drives the drawing's animators.
 */
package com.taobao.taopai.scene;

import android.animation.ValueAnimator;

import com.microsoft.clarity.yg0.c;

public class DrawingNode extends Node {
	public c drawing;
	public float width;
	public float height;

	public DrawingNode() {
		super(NodeKind.DRAWING);
	}

	public void setSize(float width,float height){
		this.width=width;
		this.height=height;
	}

	@Override
	public void setTime(final float time) {
		super.setTime(time);
		if(active && drawing.a_6!=null){
			// Maps time between in and out onto 0 to 1000 ms. Example: in 2, out 6 and time 3 give
			// round(1000 * 0.25) = 250.
			int t = Math.round(1000*((time - in)/(out-in)));
			for(ValueAnimator animator : drawing.a_6){
				animator.setCurrentPlayTime(t);
			}
		}
	}

	public void setDrawing(c drawing) {
		this.drawing = drawing;
	}
}
