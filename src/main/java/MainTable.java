/*
 * Holds the five-column editable rule table, showing eight rows and tied to the left column's
 * body. It blanks unused rows, loads rule sets through init and passes rule lookups and
 * highlighting on to the table. Headers are added only when drawHeaders is called.
 */
import java.awt.Panel;

class MainTable extends Panel
{
	TuringEditableScrollingTable inputOutputTable;
	MainHeaders mainHeaders;

	int headersHeight = 62, nRows = 15, lastRow;
	String[][] tableVals;


	MainTable(ScrollingTableBody leftColTableBody, int lastRow)
	{
		inputOutputTable = new TuringEditableScrollingTable(lastRow, 5, 8, leftColTableBody);
		// At construction nRows is 15, so rows 15 through lastRow-1 are set to "" and the first 15
		// rows are left untouched.
		fillTable(nRows, lastRow);

		this.lastRow = lastRow;
		setLayout(null);
		// The table starts at y 61, one pixel into the 62-pixel header area, and is 185 - 62 = 123
		// pixels tall.
		inputOutputTable.reshape(0, headersHeight-1, 225, 185-headersHeight);
		add(inputOutputTable);
	}


	/**
	 * tab needs at least nRows rows of at least five entries. The non-empty count is written
	 * straight onto the table body, rows from nRows onward are blanked, and then the body is
	 * repainted.
	 */
	public void init(String[][] tab, int nRows)
	{
		this.nRows = nRows;

		for (int r = 0; r < nRows; r++)
			for (int c = 0; c < 5; c++) {
				inputOutputTable.setTableArray(r, c, tab[r][c]);
			}

		inputOutputTable.estb.nNonEmptyRows = nRows;
		fillTable(nRows, lastRow);
		inputOutputTable.estb.repaint();
	}

	public String[][] getTableContents()
	{
		return inputOutputTable.getTableContents();
	}

	public int getnNonEmptyRows()
	{
		return inputOutputTable.getnNonEmptyRows();
	}


	public void fillTable(int firstEmptyRow, int lastRow)
	{
		// set blank cells to empty strings
		for (int row = firstEmptyRow; row < lastRow; row++) // firstEmptyRow instead of 0 since leave True Inputs intact
			for (int col = 0; col < 5; col++) {
				inputOutputTable.setTableArray(row, col, "");
			}
	}


	/**
	 * Each call builds and adds a new MainHeaders panel.
	 */
	public void drawHeaders()
	{
		mainHeaders = new MainHeaders(inputOutputTable);
		mainHeaders.reshape(0, 0, 225, headersHeight);
		add(mainHeaders);
	}

	public int getRuleNum(String inputState, String inputSymbol)
	{
		return inputOutputTable.getRuleNum(inputState, inputSymbol);
	}

	public String[] getOutput(int ruleNum, String inputState, String inputSymbol)
	{
		return inputOutputTable.getOutput(ruleNum, inputState, inputSymbol);
	}

	public void setHilite(int ruleNum, boolean repaint)
	{
		inputOutputTable.setHilite(ruleNum, repaint);
	}
}
