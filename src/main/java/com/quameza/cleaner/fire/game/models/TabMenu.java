/*
 * Value object for one tab. Id, icon and title are fixed at construction, while the checked flag
 * starts false and changes only through setChecked.
 */
package com.quameza.cleaner.fire.game.models;

/**
 * One tab of MainActivity: the id that setMenu switches on, its icon and its title.
 */
public class TabMenu {
    private int id;
    private int icon;
    private String title;
    private boolean checked;

    public TabMenu(int id, int icon, String title) {
        this.id = id;
        this.icon = icon;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
