package pl.melrito.railsmobile.coreprovider.helpers;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Lets a numeric field hold at most maxDigits digits before the decimal point and
 * digitsAfterDecimal digits after it; (2, 3) allows "123.45" but not "1234" or "1.234". An edit
 * that would break this is dropped.
 */
public class DecimalDigitsFilterHelper implements InputFilter {

    private final Pattern pattern;

    public DecimalDigitsFilterHelper(int digitsAfterDecimal, int maxDigits) {
        pattern = Pattern.compile("\\d{0," + maxDigits + "}(\\.\\d{0," + digitsAfterDecimal + "})?");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        return pattern.matcher(result).matches() ? null : "";
    }
}
