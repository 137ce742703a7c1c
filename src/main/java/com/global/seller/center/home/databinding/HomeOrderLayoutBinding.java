/*
 * Inflates the home order layout and binds its RelativeLayout root to an arrow, a label, an
 * update-time text, and four container/number pairs for pending, return, review and unpaid counts.
 * Both inflate overloads inflate detached, attach only when asked, and then call bind. bind looks
 * up eleven children in a fixed order and builds the binding only when every one is found with the
 * expected type. Otherwise it throws with the resource name of the first id that failed.
 */
package com.global.seller.center.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.seller.center.home.HomeResources;

/**
 * The twelve public fields are final and set once by the constructor, so a binding instance always
 * refers to the same views.
 */
public final class HomeOrderLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FrameLayout arrow;

    @NonNull
    public final TextView label;

    @NonNull
    public final LinearLayout pendingContainer;

    @NonNull
    public final TextView pendingNum;

    @NonNull
    public final LinearLayout returnContainer;

    @NonNull
    public final TextView returnNum;

    @NonNull
    public final LinearLayout reviewContainer;

    @NonNull
    public final TextView reviewNum;

    @NonNull
    public final LinearLayout unpaidContainer;

    @NonNull
    public final TextView unpaidNum;

    @NonNull
    public final TextView updateTime;

    /**
     * Assigns the references as passed, without checks; bind is the path that guarantees none are
     * null.
     */
    public HomeOrderLayoutBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout arrow,
                                  @NonNull TextView label, @NonNull LinearLayout pendingContainer,
                                  @NonNull TextView pendingNum, @NonNull LinearLayout returnContainer,
                                  @NonNull TextView returnNum, @NonNull LinearLayout reviewContainer,
                                  @NonNull TextView reviewNum, @NonNull LinearLayout unpaidContainer,
                                  @NonNull TextView unpaidNum, @NonNull TextView updateTime) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.label = label;
        this.pendingContainer = pendingContainer;
        this.pendingNum = pendingNum;
        this.returnContainer = returnContainer;
        this.returnNum = returnNum;
        this.reviewContainer = reviewContainer;
        this.reviewNum = reviewNum;
        this.unpaidContainer = unpaidContainer;
        this.unpaidNum = unpaidNum;
        this.updateTime = updateTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives the caller a detached view with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation keeps the returned view as the layout root. Attaching through the
        // inflater would return the parent, and bind would cast the wrong view.
        View root = inflater.inflate(HomeResources.Layout2.home_order_layout, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeOrderLayoutBinding bind(@NonNull View rootView) {
        int id;
        // A break from any check skips construction and reaches the throw with id still set to the
        // failing entry. For example, if pending_num and unpaid_container are both missing,
        // pending_num is checked first and is the one named.
        missingId: {
            id = HomeResources.Id.arrow;
            FrameLayout arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = HomeResources.Id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // Each count is looked up as a container followed by its number text, so within a pair
            // a missing container is reported before a missing number.
            id = HomeResources.Id.pending_container;
            LinearLayout pendingContainer = ViewBindings.findChildViewById(rootView, id);
            if (pendingContainer == null) {
                break missingId;
            }

            id = HomeResources.Id.pending_num;
            TextView pendingNum = ViewBindings.findChildViewById(rootView, id);
            if (pendingNum == null) {
                break missingId;
            }

            id = HomeResources.Id.return_container;
            LinearLayout returnContainer = ViewBindings.findChildViewById(rootView, id);
            if (returnContainer == null) {
                break missingId;
            }

            id = HomeResources.Id.return_num;
            TextView returnNum = ViewBindings.findChildViewById(rootView, id);
            if (returnNum == null) {
                break missingId;
            }

            id = HomeResources.Id.review_container;
            LinearLayout reviewContainer = ViewBindings.findChildViewById(rootView, id);
            if (reviewContainer == null) {
                break missingId;
            }

            id = HomeResources.Id.review_num;
            TextView reviewNum = ViewBindings.findChildViewById(rootView, id);
            if (reviewNum == null) {
                break missingId;
            }

            id = HomeResources.Id.unpaid_container;
            LinearLayout unpaidContainer = ViewBindings.findChildViewById(rootView, id);
            if (unpaidContainer == null) {
                break missingId;
            }

            id = HomeResources.Id.unpaid_num;
            TextView unpaidNum = ViewBindings.findChildViewById(rootView, id);
            if (unpaidNum == null) {
                break missingId;
            }

            // The update-time text is the last required child. Passing this check means all eleven
            // lookups succeeded.
            id = HomeResources.Id.update_time;
            TextView updateTime = ViewBindings.findChildViewById(rootView, id);
            if (updateTime == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new HomeOrderLayoutBinding((RelativeLayout) rootView, arrow, label, pendingContainer,
                    pendingNum, returnContainer, returnNum, reviewContainer, reviewNum, unpaidContainer,
                    unpaidNum, updateTime);
        }
        // getResourceName turns the int id into its package:type/entry name so the message
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
