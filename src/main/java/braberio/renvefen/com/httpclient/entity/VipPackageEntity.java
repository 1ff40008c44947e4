package braberio.renvefen.com.httpclient.entity;

import java.util.ArrayList;

/**
 * A group of VIP packages (type 1 VIP, 2 messages) with its title, note and items.
 */
public class VipPackageEntity {
    public int type;
    public String name;
    public String mem;
    /**
     * Null when the group comes without items.
     */
    public ArrayList<VipInfo> list;
}
