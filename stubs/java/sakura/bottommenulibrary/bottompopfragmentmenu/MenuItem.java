// Stand-in for sakura's BottomMenuLibrary (sakura.bottommenulibrary, not published): one entry of the menu.
package sakura.bottommenulibrary.bottompopfragmentmenu;

public class MenuItem {

    private String text;

    public MenuItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
