/*
 * Turns a tape string and a five-column rule table into one text string and parses it back. The
 * format is the tape, "@", the row count, "@", then every cell row by row joined by commas.
 * Example: tape "11" with the one rule {1,1,2,0,R} gives "11@1@1,1,2,0,R". The getters reparse
 * combinedString on demand when their fields are unset.
 */
import java.util.StringTokenizer;

class TuringCombined {

// for saves
    String curTapeString;
    String combinedString;
    String[][] table;
    int nNonEmptyRows;

    public String createCombinedString(String curTapeString, String[][] table, int nNonEmptyRows) {
        String retString = curTapeString + "@" + nNonEmptyRows + "@";
        for (int i = 0; i < nNonEmptyRows; i++)
            for (int j = 0; j < 5; j++)
                if (i == 0 && j == 0)
                   retString += table[i][j];
                else
                   retString += "," + table[i][j];
        // Kept so the lazy getters can reparse.
        combinedString = retString;
        return retString;
    }

    public void parseCombinedString(String combinedString) {
        this.combinedString = combinedString;
        if (combinedString == null)
            return;

        StringTokenizer combinedStringTokenizer = new StringTokenizer(combinedString, "@");
        curTapeString = combinedStringTokenizer.nextToken();

        nNonEmptyRows = Integer.parseInt(combinedStringTokenizer.nextToken());

        // A machine saved with no rules has nothing after the last "@".
        String cellsString = combinedStringTokenizer.hasMoreTokens() ? combinedStringTokenizer.nextToken() : "";
        StringTokenizer cellsTokenizer = new StringTokenizer(cellsString, ",");
        int i = 0, j = 0;
        // The table is sized from the stored row count. Cells are filled row-major, moving to a
        // new row after every fifth cell.
        table = new String[nNonEmptyRows][5];
        while (cellsTokenizer.hasMoreTokens()) {
            table[i][j++] = cellsTokenizer.nextToken();
            if (j == 5) {
                i++;
                j = 0;
            }
        }
    }

    public String getCurTapeString() {
        if (curTapeString == null && combinedString != null)
            parseCombinedString(combinedString);
        return curTapeString;
    }

    public String[][] getTable() {
        if (table == null && combinedString != null)
            parseCombinedString(combinedString);
        return table;
    }

    public int getnRows() {
        return nNonEmptyRows;
    }
}
