/*
 * Holds one drawer row's shown title and icon resource. The tests read row text through
 * getSubmenuTitle and spot section headers by getIcon returning 0.
 */
package jp.qualevel.procguide.model;

/**
 * A row of the left drawer. An icon of 0 marks a section header.
 */
public class DrawerItem {

    private final String submenuTitle;
    private final int icon;
    private final int titleStringId;

    public DrawerItem(String submenuTitle, int icon, int titleStringId) {
        this.submenuTitle = submenuTitle;
        this.icon = icon;
        this.titleStringId = titleStringId;
    }

    /** The title the row shows. */
    public String getSubmenuTitle() {
        return submenuTitle;
    }

    public int getIcon() {
        return icon;
    }
}
