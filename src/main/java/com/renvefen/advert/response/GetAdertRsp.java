package com.renvefen.advert.response;

import java.util.ArrayList;

import braberio.renvefen.com.httpclient.responseentity.BaseRsp;
import com.renvefen.advert.entity.AdertEntity;

/**
 * Answer of the advert service: the adverts of one type for the user's city.
 */
public class GetAdertRsp extends BaseRsp {
    /**
     * The adverts themselves. The code, the message and the business-error check that
     * RenveFenAdCallback logs come from BaseRsp.
     */
    private ArrayList<AdertEntity> body;

    public ArrayList<AdertEntity> getBody() {
        return body;
    }

    public void setBody(ArrayList<AdertEntity> body) {
        this.body = body;
    }
}
