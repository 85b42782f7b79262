package pl.melrito.railsmobile.coreprovider.helpers;

public class TrainCarHelper {

    /**
     * A European vehicle number (EVN) has 12 digits, the last being the check digit: the first 11
     * digits are weighted 2, 1, 2, 1... from the left, the digits of the products are summed, and
     * the check digit brings that sum to a multiple of 10. Spaces and hyphens between the digits
     * are allowed, e.g. "31 51 5350 123-6".
     */
    public static boolean isValidEvn(String evn) {
        if (evn == null)
            return false;

        String digits = evn.replaceAll("[-\\s]", "");
        if (!digits.matches("\\d{12}"))
            return false;

        int sum = 0;
        for (int i = 0; i < 11; i++) {
            int product = (digits.charAt(i) - '0') * (i % 2 == 0 ? 2 : 1);
            sum += product / 10 + product % 10;
        }

        return (10 - sum % 10) % 10 == digits.charAt(11) - '0';
    }
}
