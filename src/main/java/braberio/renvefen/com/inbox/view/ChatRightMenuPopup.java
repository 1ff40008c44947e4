/*
 * A fixed-size popup menu with two tappable rows that passes each tap to an optional
 * MenuActionListener. Tapping a row changes that row's background to a shape drawable and calls
 * the matching listener method at once. It also schedules the popup's dismissal half a second
 * later on a Handler, so the changed background is visible before the window closes. With no
 * listener set, a tap only changes the background and dismisses.
 */
package braberio.renvefen.com.inbox.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import braberio.renvefen.com.util.DeviceInfo;
import braberio.renvefen.com.inbox.R;

public class ChatRightMenuPopup extends PopupWindow implements View.OnClickListener{

    private View contentView;
    /**
     * Created with no looper argument, so it binds to the looper of the thread that constructs the
     * popup, and the delayed dismiss runs there.
     */
    private Handler handler = new Handler();
    private MenuActionListener listener;

    public ChatRightMenuPopup(Context context){
        // popwindow 宽度
        setWidth(DeviceInfo.dpToPx(context, 141.0F));
        // popwindow 高度
        setHeight(DeviceInfo.dpToPx(context, 88.0F));
        // 设置背景
        setBackgroundDrawable(new BitmapDrawable());
        // Lets touches outside the window reach the popup so it can close. On older platform
        // versions this needs the non-null background set just above.
        setOutsideTouchable(true);
        // Inflated with no parent, so any size given on the layout's root is dropped and the
        // window size comes only from setWidth and setHeight.
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_chat_right_menu, null);
        setContentView(contentView);
        contentView.findViewById(R.id.menu_go_user_ll).setOnClickListener(this);
        contentView.findViewById(R.id.menu_report_ll).setOnClickListener(this);
    }

    public void setMenuActionListener(MenuActionListener listener){
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.menu_go_user_ll){
            // Dismissal waits 500 ms while the listener fires immediately, so a second tap in that
            // window calls the listener again and posts another dismiss.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ChatRightMenuPopup.this.dismiss();
                }
            }, 500);
            contentView.findViewById(R.id.menu_go_user_ll).setBackgroundDrawable(v.getContext().getResources().getDrawable(R.drawable.chat_right_menu_shape));
            if(listener != null){
                listener.onGoUserClick();
            }

        }else if(v.getId() == R.id.menu_report_ll){
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ChatRightMenuPopup.this.dismiss();
                }
            }, 500);
            contentView.findViewById(R.id.menu_report_ll).setBackgroundDrawable(v.getContext().getResources().getDrawable(R.drawable.chat_right_menu_shape));
            if(listener != null){
                listener.onReportClick();
            }
        }
    }

    /**
     * One callback per row. Each is called from onClick on the popup's UI thread.
     */
    public interface MenuActionListener{
        void onGoUserClick();
        void onReportClick();
    }
}
