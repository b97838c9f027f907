package slot1.mySlotGame.com.slotwinnermachine;

import android.os.Bundle;
import android.view.View;

/**
 * The messages the signed-in user received as a seller: messagecenterisent's screen, asking the
 * backend by seller instead of by sender.
 */
public class messagecenter extends messagecenterisent {

    /**
     * Read once, when the class loads. The server property must be set before that, which Backend
     * does on first use.
     */
    private static final String URL_PRODUCTS = System.getProperty("server", "https://www.wastemarket.example") + "/waste/messagecenter.php";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen is the received list already.
        mymessagebtn.setVisibility(View.GONE);
    }

    @Override
    String query() {
        return URL_PRODUCTS + "?seller=";
    }
}
