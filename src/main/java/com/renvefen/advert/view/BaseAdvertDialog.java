/*
 * Base dialog that holds the state its subclasses read: the advert list, a chosen position, a
 * dismiss listener and a skipped flag. Subclasses set skipped when show() finds nothing to
 * display. The setters store the references they are given.
 */
package com.renvefen.advert.view;

import android.app.Dialog;
import android.content.Context;

import com.renvefen.advert.entity.AdertEntity;

import java.util.ArrayList;

/**
 * @Description : 广告显示控件需要广告数据和配置信息
 */

public class BaseAdvertDialog extends Dialog {

    protected int position;

    protected ArrayList<AdertEntity> adverts;

    protected DismissListener listener;

    /**
     * When true, the subclasses' onDismiss does not call the listener.
     */
    protected boolean skipped = false;

    public BaseAdvertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setAdverts(ArrayList<AdertEntity> adverts) {
        this.adverts = adverts;
    }

    public void setListener(DismissListener listener) {
        this.listener = listener;
    }
}
