import com.lanredor.gomarket.data.global.Constants;

/** Reads a few constants the way Java code does: static fields on Constants, no Companion. */
public class Example {
    public static void main(String[] args) {
        System.out.println("prefs file: " + Constants.SHARED_PREFS_FILENAME);
        System.out.println("user type key: " + Constants.USER_TYPE);
        System.out.println("selected user key: " + Constants.SELECTED_USER_ID);
        System.out.println("logout nav id: " + Constants.NAV_ID_LOGOUT);
        System.out.println("quotes price font: " + Constants.QUOTES_PRICE_FONT);
        System.out.println("version update request code: " + Constants.REQ_CODE_VERSION_UPDATE);
        System.out.println("terms: " + Constants.termsText.lines().findFirst().orElse(""));
    }
}
