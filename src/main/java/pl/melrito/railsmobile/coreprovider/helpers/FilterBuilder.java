/*
 * Accumulates equality conditions joined by and, with matching ? arguments, for use as a provider
 * selection.
 */
package pl.melrito.railsmobile.coreprovider.helpers;

import java.util.ArrayList;

public class FilterBuilder {
    private String where = "";
    private ArrayList<String> args = new ArrayList<String>();

    /**
     * Null or empty values are skipped, so each ? added gets exactly one argument, in the same
     * order.
     */
    public void addCondition(String columnName, String value) {
        if(value == null || value.equals(""))
            return;

        this.where += String.format("%s = ? and ", columnName);
        this.args.add(value);
    }

    /**
     * Cuts the trailing and: No = ? and becomes No = ? with a trailing space, and no conditions
     * gives an empty string.
     */
    public String getSelection() {
        if(where.isEmpty())
            return where;
        if(where.endsWith(" and "))
            return where.substring(0, where.length() - 4);
        return where;
    }

    public String[] getSelectionArgs() {
        return args.toArray(new String[args.size()]);
    }
}
