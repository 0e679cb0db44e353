/*
 * A panel that places a row-label column beside the rule table. It forwards rule lookup, output,
 * loading, saving, header drawing and highlight calls to mainTable.
 */
import java.awt.Panel;

class TuringTable extends Panel {
    TuringMachine owner;
    LeftColumn leftColumn;
    MainTable mainTable;
    int leftColWidth = 43;
    int tableHeight = 185;
    int mainTableWidth = 225;

    TuringTable(TuringMachine owner) {
        this.owner = owner;

        // Both parts are built for 100 rows.
        int nRows = 100;
        leftColumn = new LeftColumn(nRows);

        // The main table gets the left column's body, so scrolling moves both together.
        mainTable = new MainTable(leftColumn.getLeftColTableBody(), nRows);
        setLayout(null);

        // The left column is 43 px wide, and the main table starts just to its right.
        leftColumn.reshape(0, 0, leftColWidth, tableHeight);
        add(leftColumn);
        mainTable.reshape(leftColWidth, 0, mainTableWidth, tableHeight);
        add(mainTable);
    }

    public void initMainTable(String[][] table, int nNonEmptyRows) {
        mainTable.init(table, nNonEmptyRows);
    }

    public String[][] getTableContents() {
        return mainTable.getTableContents();
    }

    public int getnNonEmptyRows() {
        return mainTable.getnNonEmptyRows();
    }

    public int getRuleNum(String inputState, String inputSymbol) {
        return mainTable.getRuleNum(inputState, inputSymbol);
    }

    public String[] getOutput(int ruleNum, String state, String symbol) {
        return mainTable.getOutput(ruleNum, state, symbol);
    }

    public void drawMainHeaders() {
        mainTable.drawHeaders();
    }

    public void setHilite(int ruleNum, boolean val) {
        mainTable.setHilite(ruleNum, val);
    }
} // TuringTable class
