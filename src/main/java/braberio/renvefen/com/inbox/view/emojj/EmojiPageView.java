package braberio.renvefen.com.inbox.view.emojj;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the emoji panel: a grid of seven columns, one cell per code (lowercase hex code
 * point, see EmojiCodes). A tapped cell hands its code to the EmojiClickListener, which turns it
 * into the character.
 */
public class EmojiPageView extends GridView {

    private List<String> emojis = new ArrayList<>();
    private EmojiClickListener clickListener;

    public EmojiPageView(Context context) {
        super(context);
        setNumColumns(7);
        setGravity(Gravity.CENTER);
        setAdapter(new EmojiAdapter());
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                if (clickListener != null) {
                    clickListener.onEmojiClick(emojis.get(position));
                }
            }
        });
    }

    /** The codes of this page, in order. */
    public void setEmojiData(List<String> emojis) {
        this.emojis = emojis;
        ((BaseAdapter) getAdapter()).notifyDataSetChanged();
    }

    public void setEmojiClickListener(EmojiClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /** Shows each code as its character. */
    private class EmojiAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return emojis.size();
        }

        @Override
        public Object getItem(int position) {
            return emojis.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(24);
            cell.setText(new String(Character.toChars(Integer.valueOf(emojis.get(position), 16))));
            return cell;
        }
    }
}
