/*
 * Re-exports generated resource ids so other code reads view ids from AppResources.Id and layout
 * ids from AppResources.Layout instead of the generated R class. Each field copies the matching R
 * value unchanged, so the two always agree when resources are rebuilt.
 */
package braberio.renvefen.com.util;

import com.renvefen.moyueyue.R;

public final class AppResources {
	public static final class Id{
		public static final int no_network_img = R.id.no_network_img;
		public static final int no_network_toast_root_ll = R.id.no_network_toast_root_ll;
		public static final int no_network_tv = R.id.no_network_tv;
		
		public static final int mts_in_ll = R.id.mts_in_ll;
		public static final int mts_avatar_iv = R.id.mts_avatar_iv;
		public static final int mts_nickname_tv = R.id.mts_nickname_tv;
		public static final int mts_msg_tv = R.id.mts_msg_tv;
		
		public static final int tvToast = R.id.tvToast;
	}
	
	public static final class Layout {
		public static final int dailog_no_network = R.layout.dailog_no_network;
		
		public static final int layout_toast = R.layout.layout_toast;
		public static final int layout_message_toast = R.layout.layout_message_toast;
	}
}
