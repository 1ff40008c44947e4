package braberio.renvefen.com.mine.ui.activity;

/**
 * The VIP page as a member sees it (OpenVipActivity picks it when the session says VIP): the same
 * rows as VipFragment, which VipPagePresenter shows or hides from the member's privileges and
 * their end times, so a member renews or adds a package from here.
 */
public class VipDialogFragment extends VipFragment {
}
