/*
 * Holds one hobby choice: its numeric id, display text and a mutable picked flag.
 */
package com.wb.wbs.bean;

/** A hobby of the picker: its position in the server's list, its text and whether it is picked. */
public class LG_UserHobbyBean {
    private int id;
    private String text;
    private boolean select;

    public LG_UserHobbyBean(int id, String text, boolean select) {
        this.id = id;
        this.text = text;
        this.select = select;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * The only mutable field; the picker flips it, and LG_HobbyAdapter reads it when binding.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
