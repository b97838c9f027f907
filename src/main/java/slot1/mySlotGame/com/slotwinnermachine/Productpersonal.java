package slot1.mySlotGame.com.slotwinnermachine;

/**
 * A waste item of the signed-in seller (personalStore): the market's fields plus the id that
 * deletewaste.php takes and the seller's email.
 */
public class Productpersonal extends ProductWasteMarket {

    /**
     * The backend's key for the item. personalstoreDetails receives it as the "ID" extra.
     */
    private int id;
    private String email_id;

    public Productpersonal(int id, String country, String price, String contact, String address, String state,
                           String city, String description, String wastename, String image, String email_id) {
        super(country, price, contact, address, state, city, description, wastename, image);
        this.id = id;
        this.email_id = email_id;
    }

    public int getId() {
        return id;
    }
}
