/*
 * Shows an introduction screen for opening chat. One button opens a web page whose URL comes from
 * UrlManager under the key "understand_CHATTING". The other button moves on to
 * OpenChattingConditionActivity.
 */
package braberio.renvefen.com.mine.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.framework.web.WebActivity;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.mine.MineResources;

public class OpenChattingActivity extends RenveFenActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(MineResources.LayoutIds.activity_open_chatting);
        titleBar.setTitle(getString(MineResources.StringIds.mine_title_chatting));
        findViewById(MineResources.Id2.chatting_toKnow).setOnClickListener(this);
        findViewById(MineResources.Id2.to_open_chatting).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == MineResources.Id2.chatting_toKnow) {
            WebActivity.start(this, UrlManager.getInstance().getServiceUrl("understand_CHATTING"),
                    getString(MineResources.StringIds.mine_title_toKnow_chatting), true);
        }else if(v.getId() == MineResources.Id2.to_open_chatting) {
            Intent intent = new Intent(this, OpenChattingConditionActivity.class);
            startActivity(intent);
            // Finishing here removes this screen from the back stack, so going back from the
            // condition screen skips the introduction.
            finish();
        }
    }
}
