package co.lanritra.www.worrodAljanaa.utils;

import java.text.DateFormatSymbols;

public class StringUtils {

    /**
     * @param month the month's number, 1 to 12
     * @return the month's name in the device's language
     */
    public static String getMonth(int month) {
        return new DateFormatSymbols().getMonths()[month - 1];
    }

    /**
     * Replaces the Arabic-Indic digits of the text with the digits 0 to 9.
     */
    public static String convertArNumToEn(String text) {
        StringBuilder converted = new StringBuilder();
        for (char c : text.toCharArray())
            converted.append(c >= '\u0660' && c <= '\u0669' ? (char) (c - '\u0660' + '0') : c);
        return converted.toString();
    }
}
