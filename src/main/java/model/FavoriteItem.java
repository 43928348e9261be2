package model;

/** A saved favourite: the name the user gave it, its page (sign index) and its row on that page. */
public class FavoriteItem {
    private final String name;
    private final int signIndex;
    /**
     * The row index on the page, which is passed on as the scrollPosition extra.
     */
    private final int position;

    /**
     * No checks: any name, page or row is stored as given.
     */
    public FavoriteItem(String name, int signIndex, int position) {
        this.name = name;
        this.signIndex = signIndex;
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public int getSignIndex() {
        return signIndex;
    }

    public int getPosition() {
        return position;
    }
}
