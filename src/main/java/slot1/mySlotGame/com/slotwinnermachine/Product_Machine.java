/*
 * Holds one machine listing: an image url, a name and a short description, all set in the
 * constructor. ProductsAdapterMachine binds these to its rows.
 */
package slot1.mySlotGame.com.slotwinnermachine;

/** A machine for sale, shown by ProductsAdapterMachine. */
public class Product_Machine {

    /**
     * shortdes may be empty, and RowsTest expects the row to hide its description in that case.
     */
    private String url, machine_name, shortdes;

    public Product_Machine(String url, String machine_name, String shortdes) {
        this.url = url;
        this.machine_name = machine_name;
        this.shortdes = shortdes;
    }

    public String getUrl() {
        return url;
    }

    public String getMachine_name() {
        return machine_name;
    }

    public String getShortdes() {
        return shortdes;
    }
}
