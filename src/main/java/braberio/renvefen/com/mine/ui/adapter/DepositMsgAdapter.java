/*
 * Binds a user's deposit messages, each one text, image or voice, into a numbered list. An
 * adapter-wide State switches every row between showing a status label and showing an edit or
 * delete icon. For voice rows, the app's external voice directory, the file name and the URL go to
 * DepositVoicePresenter.downloadVoiceThen, and the returned path is kept for playback; the private
 * VoicePlayback listener resets speaker animations when playback completes. A tap on the edit or
 * delete icon finds the entry by id, confirms through PromptDialog, and then opens an edit screen
 * or asks the hosting DepositManageActivity to delete. setVoiceManager must be called before voice
 * rows are bound, because binding uses the presenter directly.
 */
package braberio.renvefen.com.mine.ui.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import braberio.renvefen.com.framework.media.AudioPlayer;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.framework.view.loading.PromptDialog;
import braberio.renvefen.com.httpclient.entity.DepositMsgEnity;
import braberio.renvefen.com.imageloader.image.ImageManager;
import braberio.renvefen.com.imageloader.image.LoaderImageView;
import braberio.renvefen.com.mine.MineResources.Color;
import braberio.renvefen.com.mine.MineResources.DrawableIds;
import braberio.renvefen.com.mine.MineResources.Id2;
import braberio.renvefen.com.mine.MineResources.LayoutIds;
import braberio.renvefen.com.mine.MineResources.StringIds;
import braberio.renvefen.com.mine.presenter.DepositVoicePresenter;
import braberio.renvefen.com.mine.ui.activity.DepositEditActivity;
import braberio.renvefen.com.mine.ui.activity.DepositManageActivity;

/**
 * 寄语adapter
 */

public class DepositMsgAdapter extends RecyclerView.Adapter<DepositMsgAdapter.DepositViewHolder> implements
        View.OnClickListener {

    /**
     * One value governs every row; changing it through setState rebinds all rows.
     */
    private State state = State.Normal;
    /**
     * A single listener serves all rows, so only one pair of animations is tracked at a time.
     * release sets it to null.
     */
    private VoicePlayback voicePlayback = new VoicePlayback();
    private DepositVoicePresenter voiceManager;
    /**
     * The adapter's own copy of the data, so later changes to the list passed to setData do not
     * reach it.
     */
    private List<DepositMsgEnity> depositList = new ArrayList<>();
    private Context context;

    public DepositMsgAdapter(Context c) {
        this.context = c;
    }

    public void setData(List<DepositMsgEnity> data) {
        // A null list keeps the current rows; an empty list clears them.
        if (data != null) {
            depositList.clear();
            depositList.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void setState(State state) {
        this.state = state;
        notifyDataSetChanged();
    }

    public void setVoiceManager(DepositVoicePresenter voiceManager) {
        this.voiceManager = voiceManager;
    }

    @Override
    public DepositViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View convertView = LayoutInflater.from(parent.getContext()).inflate(
                LayoutIds.item_deposit_msg, parent, false);
        return new DepositViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(final DepositViewHolder holder, int position) {

        final DepositMsgEnity entity = depositList.get(position);
        // Numbering is one-based: position 0 shows "1. ".
        holder.indexText.setText((position + 1) + ". ");
        // Statuses 1 and 2 use the white colour and status 3 the red one, each with its own
        // string.
        switch (entity.getStatus()) {
            case 1:
                holder.statusText.setText(StringIds.state_tv_one);
                holder.statusText.setTextColor(context.getResources().getColor(
                        Color.White_A));
                break;
            case 2:
                holder.statusText.setText(StringIds.state_tv);
                holder.statusText.setTextColor(context.getResources().getColor(
                        Color.White_A));
                break;
            case 3:
                holder.statusText.setText(StringIds.state_tv_two);
                holder.statusText.setTextColor(context.getResources().getColor(
                        Color.Red_A));
                break;
        }

        holder.itemLayout.getLayoutParams();

        // The type code decides which of the three content views is visible. The other two are
        // hidden because a recycled holder may have shown a different type before.
        if ("1001".equals(entity.getType())) { // 文字
            holder.voiceLayout.setVisibility(View.GONE);
            holder.contentText.setVisibility(View.VISIBLE);
            holder.imageView.setVisibility(View.GONE);
            holder.contentText.setText(entity.getContent());

        } else if ("5001".equals(entity.getType())) { // 图片
            holder.voiceLayout.setVisibility(View.GONE);
            holder.contentText.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Map<String, String> params = new HashMap<>();
                    // Opens the image viewer at index 0, with this entry's URL as the image list
                    // and the current user's id.
                    params.put("imagePageIndex", "0");
                    params.put("imagePageUserId", UserSession.getInstance().getUserId() + "");
                    params.put("imagePageList", entity.getUrl());
                    JSONObject jsonObject = new JSONObject(params);
                    String uri = UIInterpreterParam.buildUriForPath(
                            UIInterpreterParam.UIPath.IMAGEPAGE, jsonObject);
                    UriRouter.getInstance().dispatch(view.getContext(), uri);
                }
            });

            ImageManager.getInstance().display(holder.imageView, entity.getUrl());

        } else if ("5003".equals(entity.getType())) { // 语音
            holder.voiceLayout.setVisibility(View.VISIBLE);
            holder.contentText.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.GONE);
            // The length gets a trailing space and double quote, so a length of 12 reads as 12
            // followed by a space and a quote mark.
            holder.voiceLength.setText(entity.getTimelength() + " \"");
            holder.voicePlayLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Once the download path is ready, the tag holds it. Until then the tag is
                    // empty and the remote URL is played instead.
                    String path = (String) view.getTag();
                    AnimationDrawable drawable = (AnimationDrawable) holder.voiceIcon
                            .getDrawable();
                    // The first animation tapped becomes the playing one. Every tap restarts its
                    // own animation as a loop and records it as pending, and VoicePlayback
                    // compares the two when playback completes.
                    if (voicePlayback.getPlayingDrawable() == null) {
                        voicePlayback.setPlayingDrawable(drawable);
                    }
                    if (drawable != null) {
                        drawable.stop();
                        drawable.setOneShot(false);
                        drawable.start();
                    }
                    voicePlayback.setPendingDrawable(drawable);

                    // The shared listener is attached before each play so that completion
                    // callbacks reach VoicePlayback.
                    voiceManager.setPlayListener(voicePlayback);
                    if (TextUtils.isEmpty(path)) {
                        voiceManager.play(entity.getUrl());
                    } else {
                        voiceManager.play(path);
                    }
                }
            });
            final String url = entity.getUrl();
            // The file name is everything after the last slash, so a URL ending in a/b.amr gives
            // b.amr. A URL without a slash is used whole, because lastIndexOf returns -1 and the
            // substring starts at 0.
            String name = url.substring(url.lastIndexOf("/") + 1, url.length());
            // Clearing the play tag and marking the row with its URL let the download callback
            // confirm that this holder still shows the same clip before storing the path. This
            // matters because holders are recycled while downloads are still running.
            holder.voicePlayLayout.setTag(null);
            holder.voiceLayout.setTag(url);
            voiceManager.downloadVoiceThen(
                    context.getExternalFilesDir("voice").getAbsolutePath(), name, url,
                    new DepositVoicePresenter.PathCallback() {
                        @Override
                        public void onPathReady(String path) {
                            if (url.equals(holder.voiceLayout.getTag())) {
                                holder.voicePlayLayout.setTag(path);
                            }
                        }
                    });
        }

        // Normal shows the status text. Edit and Delete hide the status text and show the icon
        // with the matching drawable.
        switch (state) {
            case Normal:
                holder.editStatusIcon.setVisibility(View.GONE);
                holder.statusText.setVisibility(View.VISIBLE);
                break;
            case Edit:
                holder.editStatusIcon.setVisibility(View.VISIBLE);
                holder.statusText.setVisibility(View.GONE);
                holder.editStatusIcon.setImageResource(DrawableIds.xiugai_icon);
                break;
            case Delete:
                holder.editStatusIcon.setVisibility(View.VISIBLE);
                holder.statusText.setVisibility(View.GONE);
                holder.editStatusIcon.setImageResource(DrawableIds.shanchu_icon);
                break;
        }
        holder.editStatusIcon.setOnClickListener(this);
        // The icon carries the entity id rather than the position, so onClick finds the row's
        // current index even after entries have been removed.
        holder.editStatusIcon.setTag(entity.getId());
    }

    /**
     * Linear scan by id; returns -1 when no entry matches.
     */
    public int indexOfId(long id) {
        for (int i = 0, l = depositList.size(); i < l; i++) {
            if (depositList.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Changes only the backing list; this method posts no change notification.
     */
    public void removeAt(int index) {
        depositList.remove(index);
    }

    /**
     * Drops the playback listener and, if a presenter is set, detaches the listener from it, so
     * completion callbacks no longer touch row animations.
     */
    public void release() {
        voicePlayback = null;
        if (voiceManager != null)
            voiceManager.setPlayListener(null);
    }

    @Override
    public int getItemCount() {
        return depositList.size();
    }

    @Override
    public void onClick(final View v) {

        // Only the edit-status icon is handled here; its Long tag is the entity id set during
        // binding.
        if (v.getId() == Id2.deposit_edit_status_iv) {

            final int index = indexOfId((Long) v.getTag());
            final DepositMsgEnity entity = depositList.get(index);
            // In Edit state, confirming opens DepositEditActivity for text and voice entries: mode
            // 0 with the content for text, mode 2 with the status and URL for voice. Image entries
            // go to the host's editImageDeposit, and that cast requires the adapter's context to
            // be a DepositManageActivity.
            if (state == State.Edit) {

                PromptDialog dialog = new PromptDialog(v.getContext());
                PromptDialog.PromptListener listener = new PromptDialog.PromptListener() {
                    @Override
                    public void onConfirm() {

                        if ("1001".equals(entity.getType())) {
                            DepositEditActivity.start(context, 0,
                                    entity.getId(), entity.getContent());
                        } else if ("5001".equals(entity.getType())) {
                            ((DepositManageActivity) context).editImageDeposit(entity.getId());
                        } else if ("5003".equals(entity.getType())) {
                            DepositEditActivity.start(context, 2,
                                    entity.getId(), entity.getStatus(), entity.getUrl());
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                };
                dialog.showWithTitleBackground(
                        v.getContext().getString(StringIds.mine_deposit_msg_edit_hint), listener,
                        true, -1, false);
                dialog.setButtonTexts("取消", "确定");
            } else if (state == State.Delete) {
                // In Delete state, confirming passes the id to the host activity's deleteDeposit.
                // In Normal state a tap does nothing.
                PromptDialog dialog = new PromptDialog(v.getContext());
                PromptDialog.PromptListener listener = new PromptDialog.PromptListener() {
                    @Override
                    public void onConfirm() {
                        ((DepositManageActivity) context).deleteDeposit(entity.getId());
                    }

                    @Override
                    public void onCancel() {
                    }
                };
                dialog.showWithTitleBackground(
                        v.getContext().getString(StringIds.mine_deposit_msg_delete_hint), listener,
                        true, -1, false);
                dialog.setButtonTexts("取消", "确定");
            }

        }
    }

    public enum State {
        Normal, Edit, Delete;
    }

    /**
     * Tracks two speaker animations: the playing one, started first, and the pending one, tapped
     * most recently.
     */
    private class VoicePlayback implements AudioPlayer.AudioPlayerListener {

        private AnimationDrawable playingDrawable;
        private AnimationDrawable pendingDrawable;

        public AnimationDrawable getPlayingDrawable() {
            return playingDrawable;
        }

        public void setPendingDrawable(AnimationDrawable d) {
            pendingDrawable = d;
        }

        public void setPlayingDrawable(AnimationDrawable playingDrawable) {
            this.playingDrawable = playingDrawable;
        }

        @Override
        public void onPlayError(int audioId, String path) {
        }

        /**
         * If a different animation is still running when a clip completes, that older one is reset
         * to frame 0 and stopped, and the pending one becomes current. Otherwise the pending one
         * is reset and nothing stays marked as playing. For example, tapping A and then B leaves A
         * playing and B pending. The first completion stops A and makes B current. The next one
         * stops B and clears it.
         */
        @Override
        public void onPlayCompleted(int audioId, String path) {
            if (null != playingDrawable && playingDrawable.isRunning()
                    && playingDrawable != pendingDrawable) {
                playingDrawable.selectDrawable(0);
                playingDrawable.stop();
                playingDrawable = pendingDrawable;
            } else {
                pendingDrawable.selectDrawable(0);
                pendingDrawable.stop();
                playingDrawable = null;
            }

        }

        @Override
        public void onPlayPaused(int audioId, String path) {
        }

    }

    public static class DepositViewHolder extends RecyclerView.ViewHolder {

        private TextView indexText;
        private TextView contentText;
        private TextView statusText;
        private LoaderImageView imageView;
        private View voiceLayout;
        private TextView voiceLength;
        private ImageView editStatusIcon;
        private View itemLayout;
        private ImageView voiceIcon;
        private View voicePlayLayout;

        public DepositViewHolder(View root) {
            super(root);
            indexText = (TextView) root.findViewById(Id2.deposit_msg_index_tv);
            contentText = (TextView) root.findViewById(Id2.deposit_msg_text_tv);
            statusText = (TextView) root.findViewById(Id2.deposit_msg_status_tv);
            imageView = (LoaderImageView) root.findViewById(Id2.deposit_msg_img);
            voiceLayout = root.findViewById(Id2.deposit_voice_ll);
            voiceLength = (TextView) root.findViewById(Id2.deposit_voice_length_tv);
            editStatusIcon = (ImageView) root.findViewById(Id2.deposit_edit_status_iv);
            itemLayout = root.findViewById(Id2.deposit_item_rl);
            voiceIcon = (ImageView) root.findViewById(Id2.deposit_voice_img);
            voicePlayLayout = root.findViewById(Id2.deposit_voice_play_ll);
        }
    }
}
