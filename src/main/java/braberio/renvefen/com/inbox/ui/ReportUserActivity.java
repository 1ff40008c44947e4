/*
 * Lets the user report another user by picking one reason from a list, attaching up to three
 * evidence images and submitting through ReportPresenter, which calls back here. The target id
 * comes from the "report_id" long extra, and 0 is used when it is absent. On success the form is
 * hidden, a success panel is shown and the title bar gets a finish action that closes the screen.
 */
package braberio.renvefen.com.inbox.ui;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

import braberio.renvefen.com.framework.photo.PhotoActivity;
import braberio.renvefen.com.framework.photo.PhotoCallback;
import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.httpclient.entity.SystemParamsEnumEntity;
import braberio.renvefen.com.inbox.InboxResourceIds.Id;
import braberio.renvefen.com.inbox.InboxResourceIds.LayoutResources;
import braberio.renvefen.com.inbox.InboxResourceIds.StringIds;
import braberio.renvefen.com.inbox.chat.ReasonAdapter;
import braberio.renvefen.com.inbox.recent.ReportPresenter;
import braberio.renvefen.com.inbox.view.DividerDecoration;
import braberio.renvefen.com.util.DeviceInfo;
import braberio.renvefen.com.util.Logger;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.util.ToastUtils;

/**
 * 举报
 */
public class ReportUserActivity extends RenveFenActivity implements View.OnClickListener, ReportPresenter.ReportCallback {

    private RecyclerView reasonRecycler;
    private ReasonAdapter reasonAdapter;
    /**
     * The last reason tapped; null until one is picked, and submit is refused while it is null.
     */
    private SystemParamsEnumEntity selectedReason;
    /**
     * Maps file name to full path and is created on the first image. A second image with the same
     * file name replaces the entry without growing the map, yet another thumbnail is still added.
     */
    private Map<String, String> evidenceImages;
    private LinearLayout evidenceLayout;
    private ReportPresenter reportPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.activity_report_user);
        titleBar.setTitle(StringIds.chat_title_report_user);
        reportPresenter = new ReportPresenter(this);
        initViews();
    }

    private void initViews() {
        reasonRecycler = (RecyclerView) findViewById(Id.report_reason_recycler);
        reasonRecycler.setLayoutManager(new LinearLayoutManager(this));
        reasonRecycler.addItemDecoration(new DividerDecoration(this, 1));
        reasonAdapter = new ReasonAdapter();
        reasonRecycler.setAdapter(reasonAdapter);

        reasonAdapter.setOnItemClickListener(new ReasonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Tapping another row replaces the choice, so only one reason is kept.
                selectedReason = reasonAdapter.getItem(position);
                reasonAdapter.selectView(v);
            }
        });
        findViewById(Id.select_photo_ll).setOnClickListener(this);
        findViewById(Id.submit_ll).setOnClickListener(this);
        evidenceLayout = (LinearLayout) findViewById(Id.report_evidence_image_ll);
    }

    @Override
    public void onReportFailed(String msg) {
    }

    @Override
    public void onReportSucceeded() {
        findViewById(Id.report_content_ll).setVisibility(View.GONE);
        findViewById(Id.report_success_ll).setVisibility(View.VISIBLE);
        titleBar.setTitle("");
        titleBar.setRightText(StringIds.finish);
        titleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportUserActivity.this.finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == Id.select_photo_ll) {
            // A null map counts as zero images; a fourth pick is refused only once the map already
            // holds exactly three.
            if (evidenceImages != null && evidenceImages.size() == 3) {
                ToastUtils.showToastResourceOnUi(ReportUserActivity.this, StringIds.chat_report_limit_photo);
            } else {
                PhotoActivity.start(this, false, true, false, 0, new PhotoCallback() {
                    @Override
                    public void onImageSelected(String filepath) {
                        Logger.logError("filepath", filepath);
                    }

                    @Override
                    public void onImageProcessed(String filepath) {
                        // A null path is ignored. A blank path still makes the evidence row
                        // visible but adds nothing, because the visibility change comes before the
                        // blank check.
                        if (filepath != null) {
                            findViewById(Id.report_evidence_image_ll).setVisibility(View.VISIBLE);
                            if (StringUtils.isWhitespaceOnly(filepath))
                                return;
                            // The key is the text after the last slash, so "/x/y/pic.jpg" gives
                            // "pic.jpg"; a path with no slash gives index -1 + 1 = 0 and keeps the
                            // whole path.
                            String key = filepath.substring(filepath.lastIndexOf("/") + 1, filepath.length());
                            if (evidenceImages == null) {
                                evidenceImages = new HashMap<>();
                            }
                            evidenceImages.put(key, filepath);

                            // Each thumbnail is an 84 dp square with a 36 dp gap to its right,
                            // converted to pixels for this device.
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DeviceInfo.dpToPx
                                    (ReportUserActivity.this, 84f), DeviceInfo
                                    .dpToPx(ReportUserActivity.this, 84f));
                            layoutParams.rightMargin = DeviceInfo.dpToPx(ReportUserActivity.this, 36f);
                            ImageView evidenceImage = new ImageView(ReportUserActivity.this);
                            evidenceImage.setLayoutParams(layoutParams);
                            // The file is decoded at full size; if it cannot be decoded,
                            // decodeFile returns null and the view stays empty, but the path stays
                            // in the map.
                            evidenceImage.setImageBitmap(BitmapFactory.decodeFile(filepath));
                            evidenceLayout.addView(evidenceImage);
                        }
                    }

                    @Override
                    public void onImageProcessedWithMd5(String filepath, String md5) {
                    }

                    @Override
                    public void onImageCaptured(String filepath) {
                        Logger.logError("filepath", filepath);
                    }

                    @Override
                    public void onImageCropped(String filepath) {
                        Logger.logError("filepath", filepath);
                    }
                });
            }

        } else if (view.getId() == Id.submit_ll) {
            // The reason is checked before the evidence, so a user missing both sees only the
            // reason prompt.
            if (selectedReason == null) {
                ToastUtils.showToastResourceOnUi(ReportUserActivity.this, StringIds.chat_report_reason);
            } else if (evidenceImages == null || evidenceImages.size() == 0) {
                ToastUtils.showToast(this, "请" + getString(StringIds.chat_report_evidence));
            } else {
                long targetUserId = getIntent().getLongExtra("report_id", 0);
                // Sends the reason's enum value and the name-to-path map, with this activity as
                // the callback that gets onReportSucceeded or onReportFailed.
                reportPresenter.reportUser(targetUserId, selectedReason.getEnumValue(), evidenceImages, this);
            }
        }
    }
}
