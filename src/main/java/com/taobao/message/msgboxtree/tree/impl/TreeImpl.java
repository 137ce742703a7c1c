/*
 * Keeps a lookup of message-box tree nodes keyed by their Code, guarded by a read-write lock so
 * lookups can run in parallel while additions and rebuilds are exclusive. build() sets the root,
 * clears the map and registers the root as its first node; addNode() registers further nodes. On a
 * map miss, getNode() asks the session data source for sessions with that code, stores each
 * returned session as a node under the write lock, and then returns whatever the map now holds for
 * the code. The data source is resolved once at construction from the identifier that also scopes
 * each query's call context.
 */
package com.taobao.message.msgboxtree.tree.impl;

import androidx.annotation.NonNull;

import com.taobao.message.common.code.Code;
import com.taobao.message.common.inter.service.model.CallContext;
import com.taobao.message.kit.util.Env;
import com.taobao.message.msgboxtree.tree.Node;
import com.taobao.message.msgboxtree.tree.NodeConfig;
import com.taobao.message.msgboxtree.tree.Tree;
import com.taobao.message.orm_common.model.SessionModel;
import com.taobao.message.ripple.DataSourceManager;
import com.taobao.message.ripple.datasource.SessionDatasource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class TreeImpl implements Tree {
    private static final String TAG = "TreeImpl";
    /**
     * Code-to-node index; a node added with an existing code replaces the earlier entry, since put
     * overwrites.
     */
    private Map<Code, Node> mNodeMap;
    private Node mRootNode;
    /**
     * Read lock for lookups, write lock for any change to the map or root, so readers never see a
     * half-built tree.
     */
    private ReadWriteLock mReadWriteLock = new ReentrantReadWriteLock();
    private String identifier;
    private SessionDatasource sessionDatasource = null;

    public TreeImpl(String identifier) {
        initData();
        this.identifier = identifier;
        // Looked up once here; getNode relies on it for every cache miss.
        sessionDatasource = DataSourceManager.getInstance().get(SessionDatasource.class, identifier);
    }

    /**
     * Reuses the existing map on rebuild instead of allocating, so build() starts from an empty
     * index either way.
     */
    private void initData() {
        if (null == mNodeMap) {
            mNodeMap = new HashMap<>(8);
        } else {
            mNodeMap.clear();
        }
    }

    @Override
    public void addNode(Node node) {
        lockWrite();
        try {
            if (null == node) {
                if (Env.isDebug()) {
                    throw new IllegalArgumentException("Contains an empty node. Build Tree Error.");
                }
            }
            addNodeImpl(node);
        } finally {
            unlockWrite();
        }
    }

    @Override
    public void build(NodeConfig rootNodeConfig) {
        lockWrite();
        try {
            // The root is assigned before the map is cleared, so a rebuild drops every earlier
            // node and keeps only the new root.
            mRootNode = rootNodeConfig;
            initData();
            addNodeImpl(rootNodeConfig);
            if (null == mRootNode) {
                if (Env.isDebug()) {
                    throw new IllegalArgumentException("The root node has not been found");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            unlockWrite();
        }
    }

    @Override
    public Node getNode(Code code) {
        lockRead();
        try {
            Node node = mNodeMap.get(code);
            if(null != node){
                return node;
            }else{
                List<Code> codeList=new ArrayList<>();
                codeList.add(code);
                // Cache miss: the session store is queried with a one-element code list, scoped to
                // this tree's identifier.
                List<SessionModel> sessionList=sessionDatasource.getSessionsWithCodeList(codeList, CallContext.obtain(identifier));
                if(null != sessionList && sessionList.size()>0){
                    // A read lock cannot be upgraded, so it is released before taking the write
                    // lock; another writer may run in between.
                    unlockRead();
                    lockWrite();
                    try {
                        for (SessionModel sessionModel:sessionList) {
                            addNodeImpl(sessionModel);
                        }
                    } finally {
                        // Re-acquiring the read lock before releasing the write lock downgrades
                        // without a gap, keeping the outer finally's unlockRead balanced.
                        lockRead();
                        unlockWrite();
                    }
                }
            }
            // Returns null when neither the map nor the session store had the code.
            return mNodeMap.get(code);
        } finally {
            unlockRead();
        }
    }

    @Override
    public Node getRootNode() {
        lockRead();
        try {
            return mRootNode;
        } finally {
            unlockRead();
        }
    }

    @Override
    public NodeConfig getNodeConfig() {
        return (NodeConfig) mRootNode;
    }

    private void addNodeImpl(@NonNull Node node) {
        mNodeMap.put(node.getNodeCode(), node);
    }

    private boolean checkNode(@NonNull Node node) {
        return !mNodeMap.containsKey(node.getNodeCode());
    }

    private void lockRead() {
        mReadWriteLock.readLock().lock();
    }

    private void lockWrite() {
        mReadWriteLock.writeLock().lock();
    }

    private void unlockRead() {
        mReadWriteLock.readLock().unlock();
    }

    private void unlockWrite() {
        mReadWriteLock.writeLock().unlock();
    }
}
