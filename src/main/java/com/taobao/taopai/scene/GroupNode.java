/*
 * Scene node owning an ordered child list. setTime applies the time to the node itself and then to
 * each child in insertion order, recursing through nested groups.
 */
package com.taobao.taopai.scene;

import java.util.ArrayList;
import java.util.List;

public class GroupNode extends Node {
	final private ArrayList<Node> children = new ArrayList<>();

	public GroupNode() {
		super(NodeKind.GROUP);
	}

	@Override
	public void setTime(final float time) {
		super.setTime(time);

		for (final Node child : getChildren()) {
			child.setTime(time);
		}
	}

	public void addChild(Node child) {
		children.add(child);
	}

	public List<Node> getChildren() {
		return children;
	}
}
