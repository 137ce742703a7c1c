/*
 * Doubly linked tree node that is also its own child list. Each node keeps parent, first and last
 * child, sibling links and a child count, and the append, insert, remove and replace methods
 * update the links on the parent and both neighbours together. Iteration and item walk the sibling
 * chain from firstChild. Link getters are hidden from fastjson, and clone and cloneNode return
 * detached, childless copies.
 */
package com.taobao.tixel.dom.impl;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.tixel.dom.Node;
import com.taobao.tixel.dom.NodeList;

import java.io.Serializable;
import java.util.Iterator;

public class DefaultNode
    implements Node, NodeList, Serializable, Cloneable
{
    /**
     * next advances before returning, so detaching the node just returned does not end the walk.
     * Removing the node about to be returned clears its nextSibling, and the walk stops after it.
     */
    public static class NodeIterator
        implements Iterator<Node>
    {
        public DefaultNode nextNode;

        public NodeIterator(DefaultNode first)
        {
            this.nextNode = first;
        }

        @Override
        public Node next()
        {
            final Node result = this.nextNode;
            // With nextNode null this throws, so hasNext must be checked first.
            this.nextNode = this.nextNode.nextSibling;
            return result;
        }

        @Override
        public boolean hasNext()
        {
            return null != this.nextNode;
        }
    }

    /**
     * Changed by the mutators; getLength and hasChildNodes read it instead of walking the list.
     */
    private int childCount;

    private DefaultNode firstChild;

    /**
     * Lets appendChild link at the end without walking the chain.
     */
    private DefaultNode lastChild;

    private DefaultNode nextSibling;

    private DefaultNode parentNode;

    private DefaultNode previousSibling;

    @Override
    public void appendChild(@NonNull Node newChild)
    {
        // Only DefaultNode is accepted; other Node types throw ClassCastException.
        final DefaultNode child = (DefaultNode) newChild;
        final DefaultNode parent = child.parentNode;
        // Detaching first makes appending an existing child a move: children A,B,C with
        // appendChild(A) become B,C,A, and childCount drops to 2 then returns to 3.
        if (null != parent) {
            parent.removeChild(child);
        }

        if (null == this.firstChild) {
            this.firstChild = child;
            this.lastChild = child;
            this.childCount = 1;
        }
        else {
            final DefaultNode lastNode = this.lastChild;
            lastNode.nextSibling = child;
            child.previousSibling = lastNode;
            this.lastChild = child;
            ++this.childCount;
        }
        child.parentNode = this;
    }

    @Override
    public Node insertBefore(Node newChild, Node refChild)
    {
        final DefaultNode child = (DefaultNode) newChild;
        final DefaultNode referenceChild = (DefaultNode) refChild;

        // Unlike appendChild this never moves a node; either check throws before any link changes,
        // so a failed call leaves the tree intact.
        if (this != referenceChild.parentNode) {
            throw new IllegalArgumentException("the reference node is not a child");
        }
        if (null != child.parentNode) {
            throw new IllegalArgumentException("the node is already attached");
        }

        // No previous sibling means the reference child was first; lastChild never changes because
        // the new node always lands before an existing child.
        final DefaultNode previousNode = referenceChild.previousSibling;
        if (null == previousNode) {
            this.firstChild = child;
        }
        else {
            previousNode.nextSibling = child;
            child.previousSibling = previousNode;
        }

        child.nextSibling = referenceChild;
        referenceChild.previousSibling = child;
        child.parentNode = this;
        ++this.childCount;
        return child;
    }

    /**
     * Slow access.
     */
    @Override
    public Node item(int index)
    {
        // Walks index steps from firstChild; past the end it returns null, and a negative index
        // returns firstChild. With children A,B: item(1) is B, item(2) is null, item(-1) is A.
        DefaultNode node = this.firstChild;
        int childIndex = 0;
        while (childIndex < index) {
            if (null == node) {
                break;
            }
            node = node.nextSibling;
            ++childIndex;
        }
        return node;
    }

    /**
     * Remove a child. The removed child will not have any links
     * to neither their siblings nor the parent.
     */
    @Override
    public void removeChild(Node childToRemove)
    {
        final DefaultNode child = (DefaultNode) childToRemove;
        if (this != child.parentNode) {
            throw new IllegalArgumentException("the track is not a child");
        }

        // A missing previous means the child was first and a missing next means it was last; with
        // one child, both firstChild and lastChild become null.
        final DefaultNode previousNode = child.previousSibling;
        final DefaultNode nextNode = child.nextSibling;

        if (null != previousNode) {
            previousNode.nextSibling = nextNode;
        }
        else {
            this.firstChild = nextNode;
            if (null != nextNode) {
                nextNode.previousSibling = null;
            }
        }

        if (null != nextNode) {
            nextNode.previousSibling = previousNode;
        }
        else {
            this.lastChild = previousNode;
            if (null != previousNode) {
                previousNode.nextSibling = null;
            }
        }

        child.parentNode = null;
        child.nextSibling = null;
        child.previousSibling = null;

        --this.childCount;
    }

    @Override
    public Node replaceChild(@NonNull Node current, @NonNull Node replacement)
    {
        // The second argument must be a child here and is the one taken out; the first is detached
        // from any parent and takes its slot. Children A,B,C with replaceChild(X, B) give A,X,C,
        // childCount stays 3, and B comes back unlinked.
        final DefaultNode currentNode = (DefaultNode) current;
        final DefaultNode replacementNode = (DefaultNode) replacement;
        if (replacementNode == currentNode) {
            throw new IllegalArgumentException("current and replacement are the same");
        }
        if (this != replacementNode.parentNode) {
            throw new IllegalArgumentException("not a child");
        }
        // Detaching first keeps the count right when current is already a sibling: replaceChild(A,
        // B) on A,B,C leaves A,C with childCount 2.
        final DefaultNode childParent = currentNode.parentNode;
        if (null != childParent) {
            childParent.removeChild(currentNode);
        }

        replacementNode.parentNode = null;

        currentNode.parentNode = this;
        currentNode.previousSibling = replacementNode.previousSibling;
        if (null != replacementNode.previousSibling) {
            replacementNode.previousSibling.nextSibling = currentNode;
        }
        else {
            this.firstChild = currentNode;
        }

        currentNode.nextSibling = replacementNode.nextSibling;
        if (null != replacementNode.nextSibling) {
            replacementNode.nextSibling.previousSibling = currentNode;
        }
        else {
            this.lastChild = currentNode;
        }

        replacementNode.previousSibling = null;
        replacementNode.nextSibling = null;

        return replacementNode;
    }


    /**
     * Shallow copy.
     * @throws CloneNotSupportedException
     */
    @Override
    public DefaultNode clone()
        throws CloneNotSupportedException
    {
        // Object.clone copies fields shallowly, so subclass maps and arrays are shared with the
        // original; the links are cleared so the copy is not tied into the original's tree.
        DefaultNode copy = (DefaultNode) super.clone();
        copy.firstChild = null;
        copy.lastChild = null;
        copy.childCount = 0;
        copy.nextSibling = null;
        copy.previousSibling = null;
        copy.parentNode = null;
        return copy;
    }

    @Override
    public DefaultNode cloneNode()
    {
        try {
            DefaultNode copy = clone();
            copy.parentNode = null;
            copy.previousSibling = null;
            copy.nextSibling = null;

            copy.firstChild = null;
            copy.lastChild = null;
            copy.childCount = 0;

            return copy;
        }
        catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Link getters are excluded from fastjson output because parent and sibling links lead back to
     * this node.
     */
    @JSONField(serialize = false)
    @Override
    public DefaultNode getPreviousSibling()
    {
        return this.previousSibling;
    }

    /* (non-Javadoc)
     * @see com.taobao.tixel.dom.Node#getChildNodes()
     */
    @JSONField(serialize = false)
    @Override
    public NodeList getChildNodes()
    {
        // The list is live: later appends and removals show through it.
        return this;
    }

    /* (non-Javadoc)
     * @see com.taobao.tixel.dom.Node#getFirstChild()
     */
    @JSONField(serialize = false)
    @Override
    public Node getFirstChild()
    {
        return this.firstChild;
    }

    /* (non-Javadoc)
     * @see com.taobao.tixel.dom.Node#getLastChild()
     */
    @JSONField(serialize = false)
    @Override
    public Node getLastChild()
    {
        return this.lastChild;
    }

    /* (non-Javadoc)
     * @see com.taobao.tixel.dom.Node#getLength()
     */
    @JSONField(serialize = false)
    @Override
    public int getLength()
    {
        return this.childCount;
    }

    /* (non-Javadoc)
     * @see com.taobao.tixel.dom.Node#getNextSibling()
     */
    @JSONField(serialize = false)
    @Override
    public Node getNextSibling()
    {
        return this.nextSibling;
    }

    /* (non-Javadoc)
     * @see com.taobao.tixel.dom.Node#getParentNode()
     */
    @JSONField(serialize = false)
    @Override
    public Node getParentNode()
    {
        return this.parentNode;
    }

    /* (non-Javadoc)
     * @see com.taobao.tixel.dom.Node#hasChildNodes()
     */
    @JSONField(serialize = false)
    @Override
    public boolean hasChildNodes()
    {
        return 0 < this.childCount;
    }

    /* (non-Javadoc)
     * @see java.lang.Iterable#iterator()
     */
    @Override
    public Iterator<Node> iterator()
    {
        return new NodeIterator(this.firstChild);
    }
}
