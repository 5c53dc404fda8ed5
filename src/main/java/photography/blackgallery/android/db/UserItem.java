package photography.blackgallery.android.db;

/**
 * One row of tabUser: the user's coins and whether ads are off ("true"/"false").
 */
public class UserItem {
    public int id;
    public int coin;
    public String adfree;

    public UserItem() {
    }

    public UserItem(int id, int coin, String adfree) {
        this.id = id;
        this.coin = coin;
        this.adfree = adfree;
    }
}
