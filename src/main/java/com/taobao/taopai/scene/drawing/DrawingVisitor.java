/*
 * Visitor over five drawing classes, with one visit overload per class returning a caller-chosen
 * result type R.
 */
package com.taobao.taopai.scene.drawing;

import com.microsoft.clarity.wg0.a;
import com.microsoft.clarity.wg0.b;
import com.microsoft.clarity.wg0.e;
import com.microsoft.clarity.wg0.f;
import com.microsoft.clarity.wg0.g;

public interface DrawingVisitor<R> {
	R visit(a drawing);

	R visit(b drawing);

	R visit(e drawing);

	R visit(f drawing);

	R visit(g drawing);
}
