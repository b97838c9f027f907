package slot1.mySlotGame.com.slotwinnermachine;

/** One message between a buyer (sender) and a seller, as the message center lists it. */
public class messages {

    private int id;
    private String message, seller, sender, date;

    /**
     * Seller comes before sender here, while rows read sender first. Mixing the two strings up
     * compiles without complaint.
     */
    public messages(int id, String message, String seller, String sender, String date) {
        this.id = id;
        this.message = message;
        this.seller = seller;
        this.sender = sender;
        this.date = date;
    }

    public String getMessage() {
        return message;
    }

    public String getSeller() {
        return seller;
    }

    public String getSender() {
        return sender;
    }

    public String getDate() {
        return date;
    }
}
