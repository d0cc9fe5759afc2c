package com.mirevel.baiguotong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevel.baiguotong.R;

import org.linphone.views.RichEditText;

/**
 * A view binding
 *
 */
public final class ActivityChatgptBinding implements ViewBinding {
    /**
     * Root layout view
     * 

     */
    private final ConstraintLayout rootView;
    /**
     * The UI interface is displayed when there is no data
     * 

     */
    public final ImageView ivEmpty;
    /**
     * Input box
     * 

     */
    public final RichEditText message;
    /**
     * Record the list of messages sent and received
     * 

     */
    public final RecyclerView rcv;
    /**
     * send out
     * 

     */
    public final ImageView sendMessage;
    /**
     * The UI interface displays the textView when there is no data
     * 

     */
    public final AppCompatTextView tvEmptyTitle;
    /**
     * The name says text view, but the type is a ConstraintLayout. Code that treats this as a
     * TextView will not compile.
     */
    public final ConstraintLayout tvTips;

    /**
     * The constructor only stores what bind has already checked, so every public field is non-null
     * for the life of the binding.
     */
    private ActivityChatgptBinding(ConstraintLayout rootView, ImageView ivEmpty, RichEditText message, RecyclerView rcv, ImageView sendMessage, AppCompatTextView tvEmptyTitle, ConstraintLayout tvTips) {
        this.rootView = rootView;
        this.ivEmpty = ivEmpty;
        this.message = message;
        this.rcv = rcv;
        this.sendMessage = sendMessage;
        this.tvEmptyTitle = tvEmptyTitle;
        this.tvTips = tvTips;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflate.

     *
     * @param inflater the inflater
     * @return the activity chatgpt binding
     */
    public static ActivityChatgptBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate.

     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the activity chatgpt binding
     */
    public static ActivityChatgptBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets parent supply layout params without adding the
        // view twice; the view is added by hand below.
        View root = inflater.inflate(R.layout.activity_chatgpt, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind.

     *
     * @param rootView the root view
     * @return the activity chatgpt binding
     */
    public static ActivityChatgptBinding bind(View rootView) {
        // Each lookup sets id first, so a missing view is reported by its resource name.
        int id;
        // Any lookup that returns null breaks out of this block. The id that was set last is the
        // one named in the error.
        missingId: {
            id = R.id.ivEmpty;
            ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
                break missingId;
            }

            id = R.id.message;
            // The message lookup needs a RichEditText. A plain EditText with this id would fail
            // the cast when the result is assigned.
            RichEditText message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.rcv;
            RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
            if (rcv == null) {
                break missingId;
            }

            id = R.id.send_message;
            ImageView sendMessage = ViewBindings.findChildViewById(rootView, id);
            if (sendMessage == null) {
                break missingId;
            }

            id = R.id.tvEmptyTitle;
            AppCompatTextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyTitle == null) {
                break missingId;
            }

            id = R.id.tvTips;
            ConstraintLayout tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout. A different root type would
            // throw ClassCastException here rather than the missing-view error.
            return new ActivityChatgptBinding((ConstraintLayout) rootView, ivEmpty, message,
                    rcv, sendMessage, tvEmptyTitle, tvTips);
        }
        // getResourceName throws if the id is not a known resource, so the id must come from R.id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
