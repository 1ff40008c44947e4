package braberio.renvefen.com.text;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class UrlClickableSpan extends ClickableSpan {

    private String url;
    private ClickCallback listener;

    public UrlClickableSpan (String url) {
        this.url = url;
    }

    public UrlClickableSpan (String url, ClickCallback listener) {
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onClicked();
        }
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        // The prefixed form is stored back into the field, so later clicks reuse it without
        // prefixing again.
        if(!url.startsWith("http://") && !url.startsWith("https://"))
            url = "http://" + url;
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        widget.getContext().startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(0xFF3A5FCD); //设置文字颜色
    }
}
