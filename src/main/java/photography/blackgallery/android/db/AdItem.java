/*
 * Holds one row of the tabApp table: an auto-assigned id, a coin amount and a package name. It
 * also holds the SQL that creates the table and the column names that DatabaseHelper uses in its
 * queries and inserts.
 */
package photography.blackgallery.android.db;

public class AdItem {

    public static final String TABLE_NAME = "tabApp";
    /**
     * The COLUMN_ constants are declared below, but they are compile-time constant strings, so
     * they are inlined here and this statement never sees null.
     */
    public static final String CREATE_TABLE =
            "CREATE TABLE " + TABLE_NAME + "("
                    + AdItem.COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + AdItem.COLUMN_COIN + " INTEGER,"
                    + AdItem.COLUMN_PKNAME + " TEXT "
                    + ")";
    public static final String COLUMN_COIN = "coin";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_PKNAME = "pkname";
    public int coin;
    public int id;
    public String pkname;

    public AdItem() {
    }

    public int getCoin() {
        return this.coin;
    }

    public int getId() {
        return this.id;
    }

    public String getPkname() {
        return this.pkname;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPkname(String pkname) {
        this.pkname = pkname;
    }

    public AdItem(int id, int coin, String pkname) {
        this.id = id;
        this.coin = coin;
        this.pkname = pkname;
    }
}
