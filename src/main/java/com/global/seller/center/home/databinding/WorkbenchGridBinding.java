/*
 * Binds the workbench_grid layout, whose root RelativeLayout holds a single required RecyclerView.
 * inflate builds the tree and passes its root to bind, which finds grid_block by ID or throws
 * naming it.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.R;

public final class WorkbenchGridBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Widget type: 'RecyclerView', id: 'grid_block'.
     */
    @NonNull
    public final RecyclerView gridBlock;

    public WorkbenchGridBinding(@NonNull RelativeLayout rootView,
                                @NonNull RecyclerView gridBlock) {
        this.rootView = rootView;
        this.gridBlock = gridBlock;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WorkbenchGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WorkbenchGridBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the layout root, not the parent, is returned. It is added to
        // parent below only when attachToParent is set.
        View view = inflater.inflate(R.layout.workbench_grid, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static WorkbenchGridBinding bind(@NonNull View rootView) {
        int id;
        // A missing grid_block breaks out of this block past the return, leaving id set for the
        // message below.
        missingId: {
            id = R.id.grid_block;
            RecyclerView gridBlock = ViewBindings.findChildViewById(rootView, id);
            if (gridBlock == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout.
            return new WorkbenchGridBinding((RelativeLayout) rootView, gridBlock);
        }
        // Resolves the ID to its full resource name, for example a name ending in
        // ":id/grid_block".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
