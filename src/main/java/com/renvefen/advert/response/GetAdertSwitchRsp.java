package com.renvefen.advert.response;

import java.util.ArrayList;

import braberio.renvefen.com.httpclient.responseentity.BaseRsp;
import com.renvefen.advert.entity.AdertSwitchEntity;

/**
 * Answer of the advert switch service: which advert types are on for this app.
 */
public class GetAdertSwitchRsp extends BaseRsp {
    /**
     * One entry per advert type. A type counts as on only when its entry's status is 1.
     */
    private ArrayList<AdertSwitchEntity> body;

    public ArrayList<AdertSwitchEntity> getBody() {
        return body;
    }

    public void setBody(ArrayList<AdertSwitchEntity> body) {
        this.body = body;
    }
}
