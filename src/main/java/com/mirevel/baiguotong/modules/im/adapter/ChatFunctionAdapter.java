/*
 * Shows the chat panel's function buttons from a list of code strings. Each code from "1" to "7"
 * picks an icon and label for one button. A tap hands that code back through ItemClick, so the
 * caller decides what each function does.
 */
package com.mirevel.baiguotong.modules.im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.databinding.ItemChatFunctionBinding;

import java.util.ArrayList;
import java.util.List;

public class ChatFunctionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private final ItemClick click;
    /**
     * The constructor replaces this empty default with the caller's list, and getItemCount calls
     * size on it, so the list passed in must not be null.
     */
    private List<String> list = new ArrayList<>();

    public ChatFunctionAdapter(Context context, ItemClick itemClick, List<String> func) {
        this.mContext = context;
        this.click = itemClick;
        this.list = func;
    }

    /**
     * Returns the default type, so every row uses the same FunctionViewHolder layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemChatFunctionBinding binding = ItemChatFunctionBinding.inflate(LayoutInflater.from(mContext), parent, false);
        RecyclerView.ViewHolder holder = new FunctionViewHolder(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates FunctionViewHolder.
        FunctionViewHolder holder1 = (FunctionViewHolder) holder;
        final String s = list.get(position);
        // The listener captures the code string rather than the position, so the callback gets "1"
        // to "7", not an index.
        holder1.binding.tvChatFunction.setOnClickListener(view -> click.onItemClick(s));
        if ("1".equals(s)) {
            // The drawable goes in the second (top) slot, placing the icon above the label. A code
            // outside "1" to "7" leaves both the icon and the text as they were.
            holder1.binding.tvChatFunction.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_chat_photo, 0, 0);
            holder1.binding.tvChatFunction.setText(R.string.相册);
        } else if ("2".equals(s)) {
            holder1.binding.tvChatFunction.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_chat_photograph, 0, 0);
            holder1.binding.tvChatFunction.setText(R.string.拍照);
        } else if ("3".equals(s)) {
            holder1.binding.tvChatFunction.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_voice_call, 0, 0);
            holder1.binding.tvChatFunction.setText(R.string.语音);
        } else if ("4".equals(s)) {
            holder1.binding.tvChatFunction.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_video_call, 0, 0);
            holder1.binding.tvChatFunction.setText(R.string.video_call);
        } else if ("5".equals(s)) {
            holder1.binding.tvChatFunction.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_card, 0, 0);
            holder1.binding.tvChatFunction.setText(R.string.chat_share);
        } else if ("6".equals(s)) {
            holder1.binding.tvChatFunction.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_transfer, 0, 0);
            holder1.binding.tvChatFunction.setText(R.string.转账);
        } else if ("7".equals(s)) {
            holder1.binding.tvChatFunction.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_file, 0, 0);
            holder1.binding.tvChatFunction.setText(R.string.文件);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Receives the function code of the tapped button, one of the strings the adapter was built
     * with.
     */
    public interface ItemClick {
        void onItemClick(String msg);
    }

    static class FunctionViewHolder extends RecyclerView.ViewHolder {
        ItemChatFunctionBinding binding;

        FunctionViewHolder(ItemChatFunctionBinding view) {
            super(view.getRoot());
            this.binding = view;
        }
    }
}
