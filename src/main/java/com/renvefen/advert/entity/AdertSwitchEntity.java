package com.renvefen.advert.entity;

/**
 * Whether an advert type (1 pop-up, 2 banner, 3 other) is switched on (status 1).
 */
public class AdertSwitchEntity {
    private int type;
    /**
     * Only status 1 turns the type on. The type values follow the codes in the class comment.
     */
    private int status;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
