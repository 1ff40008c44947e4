package com.renvefen.advert;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.renvefen.advert.entity.AdertEntity;
import com.renvefen.advert.entity.AdertSwitchEntity;
import com.renvefen.advert.util.AdvertCache;
import com.renvefen.advert.view.BannerAdDialog;
import com.renvefen.advert.view.BaseAdvertDialog;
import com.renvefen.advert.view.DismissListener;
import com.renvefen.advert.view.PopAdDialog;

import java.util.ArrayList;

import braberio.renvefen.com.activity.ActivityStack;
import braberio.renvefen.com.framework.uibase.application.RenveFenApplication;

/**
 * 广告展示调度：shows the adverts AdertManager loaded for one type over the screen on top, in
 * turn, for as long as it runs. Type 1 is the pop-up (PopAdDialog, one advert at a time, the one
 * shown the fewest times so far, so each gets its turn across starts), type 2 the bottom banner
 * (BannerAdDialog, every advert as a page). The first advert comes shortly after start; the next
 * one a while after the user closed the last. While the app is in the background nothing is shown
 * and the turn is tried again later. Shows are counted in AdvertCache.
 */
public class AdvertShowController implements DismissListener {

    /** Delay from start() to the first advert. */
    private static final long FIRST_SHOW_DELAY = 3 * 1000L;

    /** Delay from closing an advert to the next one. */
    private static final long NEXT_SHOW_DELAY = 10 * 60 * 1000L;

    /** Delay before trying again when the app was in the background at its turn. */
    private static final long BACKGROUND_RETRY_DELAY = 60 * 1000L;

    private final int type;

    private final AdertSwitchEntity switcher;

    private final ArrayList<AdertEntity> adverts;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private BaseAdvertDialog dialog = null;

    private boolean running = false;

    private final Runnable showTask = new Runnable() {
        @Override
        public void run() {
            showNext();
        }
    };

    /**
     * @param type     广告类型, 1 pop-up, 2 banner
     * @param switcher the switch of that type, shown only while its status is 1
     * @param adverts  the adverts of that type, already filtered
     */
    public AdvertShowController(int type, AdertSwitchEntity switcher, ArrayList<AdertEntity> adverts) {
        this.type = type;
        this.switcher = switcher;
        this.adverts = adverts;
    }

    public void start() {
        running = true;
        // Removing first keeps a repeated start() from queuing two turns.
        handler.removeCallbacks(showTask);
        handler.postDelayed(showTask, FIRST_SHOW_DELAY);
    }

    /**
     * No more turns; an advert on screen is closed.
     */
    public void stop() {
        // running is cleared before the dismiss, so an onDismissed triggered by it schedules no
        // new turn.
        running = false;
        handler.removeCallbacks(showTask);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    /**
     * The advert was closed (or its download started): the next turn is scheduled.
     */
    @Override
    public void onDismissed() {
        // After stop(), running is false and nothing is scheduled.
        dialog = null;
        if (running) {
            handler.postDelayed(showTask, NEXT_SHOW_DELAY);
        }
    }

    private void showNext() {
        // The switch is re-read each turn. When it is off, no further turn is posted, and showing
        // ends until start() is called again.
        if (!running || switcher.getStatus() != 1) {
            return;
        }
        if (RenveFenApplication.getInstance().isInBackground()) {
            // Nothing is shown or counted; the same turn is retried 60 s later.
            handler.postDelayed(showTask, BACKGROUND_RETRY_DELAY);
            return;
        }
        Activity top = ActivityStack.getInstance().peek();
        BaseAdvertDialog next;
        // The banner always starts on its first page.
        int position = 0;
        if (type == 1) {
            next = new PopAdDialog(top, R.style.AdvertDialog);
            position = leastShownPosition();
        } else {
            next = new BannerAdDialog(top, R.style.AdvertDialog);
        }
        next.setAdverts(adverts);
        next.setPosition(position);
        next.setListener(this);
        // Set before show() so a stop() during the show can still close it.
        dialog = next;
        next.show();

        // A pop-up counts once for the advert shown; a banner counts once for every advert, since
        // all are its pages.
        if (type == 1) {
            AdvertCache.incrementShowTimes(type, adverts.get(position).getId() + "");
        } else {
            for (AdertEntity advert : adverts) {
                AdvertCache.incrementShowTimes(type, advert.getId() + "");
            }
        }
    }

    /**
     * The index of the advert shown the fewest times; the first of them on a tie.
     */
    private int leastShownPosition() {
        int position = 0;
        // Starting at MAX_VALUE makes the first advert always a candidate. The strict < keeps the
        // first on a tie: show counts [2, 0, 0] give index 1.
        int fewest = Integer.MAX_VALUE;
        for (int i = 0; i < adverts.size(); i++) {
            int times = AdvertCache.getShowTimes(type, adverts.get(i).getId() + "");
            if (times < fewest) {
                fewest = times;
                position = i;
            }
        }
        return position;
    }
}
