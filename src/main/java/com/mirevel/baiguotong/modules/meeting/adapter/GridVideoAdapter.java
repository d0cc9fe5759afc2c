/*
 * A ListAdapter that DiffUtil updates from submitted member lists. Each bind clears the tile's
 * frame and then fills it with a new renderer registered with the meeting's RTC object, or with a
 * video-off icon. The local-user check reads MeetingManager's current member list, not this
 * adapter's list.
 */
package com.mirevel.baiguotong.modules.meeting.adapter;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.meeting.bean.Member;
import com.mirevel.baiguotong.modules.meeting.manager.MeetingManager;

import java.util.List;
import java.util.Objects;

import io.agora.rtc2.RtcEngine;

/**
 * Video tiles of a grid page: a member with video on gets a renderer bound to their uid (or to
 * the local preview for the local user, first in the member list), the others the video-off icon.
 */
public class GridVideoAdapter extends ListAdapter<Member, GridVideoAdapter.Holder> {

    public GridVideoAdapter() {
        super(new DiffUtil.ItemCallback<Member>() {
            @Override
            public boolean areItemsTheSame(@NonNull Member oldItem, @NonNull Member newItem) {
                // A member's identity is their uid, so a tile stays with the same person while the
                // list is reordered.
                return Objects.equals(oldItem.uid, newItem.uid);
            }

            @Override
            public boolean areContentsTheSame(@NonNull Member oldItem, @NonNull Member newItem) {
                // Only these three fields are compared, so a change in any other member field does
                // not rebind the tile.
                return Objects.equals(oldItem.enableVideo, newItem.enableVideo)
                        && Objects.equals(oldItem.inSharing, newItem.inSharing)
                        && Objects.equals(oldItem.userName, newItem.userName);
            }
        });
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Member member = getItem(position);
        holder.name.setText(member.userName);
        // Clearing first means a recycled holder never keeps an earlier renderer or icon under the
        // new view.
        holder.video.removeAllViews();
        // enableVideo is boxed. A null value, or any value other than 1, counts as video off.
        if (member.enableVideo != null && member.enableVideo == 1) {
            // A new SurfaceView is created on every bind and is not reused across binds.
            SurfaceView renderer = RtcEngine.CreateRendererView(holder.itemView.getContext());
            holder.video.addView(renderer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            List<Member> members = MeetingManager.instance().getMemberList();
            // The first member of the manager's list gets the local render. If that list is empty,
            // every member is bound as remote.
            if (!members.isEmpty() && Objects.equals(members.get(0).uid, member.uid)) {
                MeetingManager.instance().getRtc().setRender(renderer);
            } else {
                // While a member is sharing, their remote view is bound to screenId instead of
                // uid, so the tile shows the shared screen.
                boolean sharing = member.inSharing != null && member.inSharing == 1;
                MeetingManager.instance().getRtc().setRemoteRender(renderer, sharing ? member.screenId : member.uid);
            }
        } else {
            ImageView off = new ImageView(holder.itemView.getContext());
            off.setImageResource(R.drawable.ic_tab_video_off);
            off.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.video.addView(off, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder, then reused for every member bound to it.
         */
        final FrameLayout video;
        final TextView name;

        Holder(@NonNull View itemView) {
            super(itemView);
            video = itemView.findViewById(R.id.fl_video);
            name = itemView.findViewById(R.id.tv_name);
        }
    }
}
