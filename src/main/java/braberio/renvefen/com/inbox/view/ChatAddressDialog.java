/*
 * Displays a thin strip near the top of the screen giving the other user's district, township and
 * street, fetched by an asynchronous reverse-geocode query. The caller shows the dialog so that
 * onCreate binds the views, then calls requestAddress; the search callback either writes the text
 * into addressTv or dismisses the dialog. Tapping the strip hides or shows the address and its
 * title together. The window's vertical offset depends on the session's VIP-type flags and on the
 * compactLayout flag passed to the constructor.
 */
package braberio.renvefen.com.inbox.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

import braberio.renvefen.com.httpclient.entity.LatLngInfo;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.inbox.InboxResourceIds.Id;
import braberio.renvefen.com.inbox.InboxResourceIds.LayoutResources;
import braberio.renvefen.com.util.DeviceInfo;
import braberio.renvefen.com.util.StringUtils;

public class ChatAddressDialog extends Dialog implements View.OnClickListener {

    /**
     * Fixed in the constructor; it adds 32 dp to the top offset in both user cases.
     */
    private boolean compactLayout = false;

    /**
     * Public, but assigned only in onCreate, so it is null until the dialog has been created.
     */
    public View addressLayout;
    public TextView addressTv;

    private Context context;
    private TextView addressTitleTv;

    public ChatAddressDialog(@NonNull Context context, boolean compactLayout) {
        super(context);
        this.context = context;
        this.compactLayout = compactLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutResources.dialog_chat_address);
        setupWindow(getWindow());

        addressLayout = findViewById(Id.dialog_address_ll);
        addressTv = (TextView) findViewById(Id.dialog_address_tv);
        addressTitleTv = (TextView) findViewById(Id.dialog_address_title_tv);

        addressLayout.setOnClickListener(this);

    }

    private void setupWindow(Window window) {
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(DeviceInfo.getScreenWidth(getContext()),
                DeviceInfo.dpToPx(getContext(), 30.0F), WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        layoutParams.dimAmount = 0.0f;

        layoutParams.gravity = Gravity.TOP;

        layoutParams.x = 0;
        // Any one of the four session flags selects the smaller offsets: 60 dp, or 92 dp when
        // compact. Otherwise the offset is 95 dp, or 127 dp when compact.
        if (UserSession.getInstance().isVipUser() || UserSession.getInstance().hasVipNum1017() || UserSession.getInstance().isVipRole() || UserSession.getInstance().isSuperUser()) {
            if (compactLayout) {
                layoutParams.y = DeviceInfo.dpToPx(getContext(), 92.0F);
            } else {
                layoutParams.y = DeviceInfo.dpToPx(getContext(), 60.0F);
            }
        } else {
            if (compactLayout) {
                layoutParams.y = DeviceInfo.dpToPx(getContext(), 127.0F);
            } else {
                layoutParams.y = DeviceInfo.dpToPx(getContext(), 95.0F);
            }
        }

        window.setAttributes(layoutParams);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == Id.dialog_address_ll) {
            // The visibility of addressTv drives the toggle and the title follows it, so the two
            // always change together.
            if (addressTv.getVisibility() == View.VISIBLE) {
                addressTv.setVisibility(View.GONE);

                addressTitleTv.setVisibility(View.GONE);
            } else {
                addressTv.setVisibility(View.VISIBLE);

                addressTitleTv.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * onCreate must have run first, since the callback writes into addressTv. A
     * locatePrivacyStatus of 1 uses latLngInfo; any other value builds a point from the session's
     * own location shifted by otherDistance.
     */
    public void requestAddress(int locatePrivacyStatus, double otherDistance, LatLngInfo latLngInfo) {

        GeocodeSearch geocoderSearch = new GeocodeSearch(context);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {

            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {

                // Only code 1000 counts as success; any other code dismisses the dialog.
                if (rCode == 1000) {


                    RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
                    // The address is shown only when the session has a non-blank district name and
                    // its city equals the geocoded city; otherwise the dialog closes.
                    if (!StringUtils.isWhitespaceOnly(UserSession.getInstance().getDistrictName())
                            && UserSession.getInstance().getCityName().equals(regeocodeAddress.getCity())) {

                        String address = "TA在" + regeocodeAddress.getDistrict()
                                + regeocodeAddress.getTownship()
                                + regeocodeAddress.getStreetNumber().getStreet();
                        addressTv.setText(address);
                    } else {
                        dismiss();
                    }

                } else {
                    dismiss();
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }

        });

        LatLonPoint latLonPoint = null;

        if (locatePrivacyStatus == 1) {
            latLonPoint = new LatLonPoint(latLngInfo.getLng(), latLngInfo.getLat());
        } else {
            latLonPoint = offsetLatLng(otherDistance);
        }

        // 200 is the search radius in metres around the point, and "autonavi" names the coordinate
        // type of the point.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200.0F,
                "autonavi");
        geocoderSearch.getFromLocationAsyn(query);

    }


    //根据距离利用偏移算法重新获取经纬度
    private LatLonPoint offsetLatLng(double distance) {
        // 1.5707963267948966 = 90度
        double offsetLat = Double.parseDouble(UserSession.getInstance().getLatitude()) + Math.cos(Math.PI / 2) * distance / 111;
        // distance is taken as km at 111 km per degree, and a longitude degree narrows by
        // cos(latitude). For example, latitude 30 and distance 1.11 give 1.11 / (111 × 0.866) ≈
        // 0.0115 degrees. Since cos(π/2) is effectively zero and sin(π/2) is 1, the latitude stays
        // the session's own and the whole shift goes into longitude.
        double offsetLng = Double.parseDouble(UserSession.getInstance().getLongitude()) + Math.sin(Math.PI / 2) * distance / (Math.cos(Double.parseDouble(UserSession.getInstance().getLatitude()) * Math.PI / 180.0) * 111);

        // The point is built from the session's own location, so only the distance value links it
        // to the other user.
        return new LatLonPoint(offsetLat, offsetLng);
    }
}
