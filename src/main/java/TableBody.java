import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * Grid of string cells drawn on a Canvas; row and column counts are fixed at construction.
 */
class TableBody extends Canvas {

	int nRows;				// table dimensions are known when constructor is called
	int nCols;
	
	String tableArray[][];
	
	Font tableFont;
	FontMetrics tableFM;

	int colTextChars;		// number of digits for column width
	int colWidth;
	
	int rowHeight;
	int halfRowHgt; 
	int halfAscent;

	int tableWidth;
	int tableHeight;
	
	int tableStartPosX;
	int tableStartPosY;
	
	int nNonEmptyRows;
	
	TableBody(int rows, int cols) {
		
		nRows = rows;
		nCols = cols;
		
		// Cells start as null; fillCell skips null cells.
		tableArray = new String[nRows][nCols]; // make space for table contents
		
		tableFont = new Font("Helvetica",Font.PLAIN,12);
		tableFM   = getFontMetrics(tableFont);
		
		colTextChars = 1;		// only 1 digit needed

		tableStartPosX = 0;
		tableStartPosY = 1;
		
		// Cell sizes standard for all TableBody's, so done in constructor here
		float leadingFactor   = 9.f; // a factor > 1 to make calc'd rowHeight look right
		float marginFactorH   = 1.5f;
		int   marginH = (int) (marginFactorH * tableFM.stringWidth("W"));

		halfAscent = tableFM.getAscent() / 2;

		rowHeight = calcRowHeight(leadingFactor);
		halfRowHgt = rowHeight / 2; 
		colWidth  = calcColWidth( colTextChars, marginH);
		tableWidth = calcTableWidth(colWidth, nCols);

		tableHeight = rowHeight * nRows;

		}

	/**
	 * Adjacent columns share a one-pixel border. Example: colWidth 20 and 3 columns gives 57; a
	 * single column keeps its full width.
	 */
	public int calcTableWidth(int colWidth, int nCols) {
		if (nCols < 2)
			return colWidth * nCols;
		else
			return (colWidth - 1) * nCols;
	}
		
	// copies the leading non-empty rows into a fixed 100 x 5 table
	public String [][] getTableContents() {
		String [][] tmpTable = new String[100][5];
		int rCounter;
		// Stops at the first row whose column 0 trims to empty, or after the last row; column 0
		// must be non-null up to it, and the table needs at least 5 columns and at most 100 rows.
		for (rCounter = 0; rCounter < nRows && !tableArray[rCounter][0].trim().equals(""); rCounter++)
			for (int c = 0; c < 5; c++)
				tmpTable[rCounter][c] = tableArray[rCounter][c];
		nNonEmptyRows = rCounter;
		return tmpTable;
		}

	public int getnNonEmptyRows() {
		return nNonEmptyRows;
		}
		
	// For inline element access:
	//   user knows row/col, calcs array index
	public void setTableArray(int row, int col, String cellStr) {
		tableArray[row][col] = cellStr;
		}

	public String getTableArray(int row, int col) {
		return tableArray[row][col];
		} 

	public int getColWidth() {
		return colWidth;
		}

	public int getRowHeight() {
		return rowHeight;
		}	
	
	public int getWidth() {
		return tableWidth;
		}

	public int getnRows() {
		return nRows;
		}	

	public String[] getRow(int rowNum) {
		// Callers pass 1..nRows.
		return tableArray[rowNum - 1]; // so user numbers array from 1 to nRows
		}

	public int	getnCols() {
		return nCols;
		}
	
	public int calcRowHeight(float leadingFactor) {	
		int rowHeight = (int) (leadingFactor * 1.1 * (tableFM.getHeight() + tableFM.getLeading()));
		// Always returns 15; the computed value is replaced.
		rowHeight = 15;
		return rowHeight;
		}
	
	public int calcColWidth(int textChars, int marginH) {
		String widestStr = "";
		for ( int i = 0; i < textChars; i++)
			widestStr += 'W';
		// Width of textChars 'W's plus the margin on both sides.
		return tableFM.stringWidth(widestStr) + 2 * marginH;
		}
		
	public void drawTable(Graphics g, int height) {
			
		for (int c = 0; c < nCols; c++) {
			int colStartPosX = tableStartPosX + c * (colWidth - 1);
			g.setColor(Color.black);
			// Reset to 0 on every draw; fillTable reads it for the first baseline, so drawTable
			// runs first.
			tableStartPosY = 0;
			g.drawRect(colStartPosX, tableStartPosY, colWidth, height);
			g.setColor(Color.white);
			g.fillRect(colStartPosX+1, tableStartPosY+1, colWidth-1, height - 2); // fill inside the border
			}
		}

	public void fillTable(Graphics g, int firstRow, int lastRow) {
		String cellStr;
		int stringPosY;
		int leftEdge;
		// Row middle plus half the ascent centres the text vertically. Example: rowHeight 15,
		// ascent 12 gives 7 + 6 = 13.
		stringPosY = tableStartPosY + halfRowHgt + halfAscent;
		g.setFont(tableFont);
		g.setColor(Color.black);
		for (int r = firstRow; r <= lastRow; r++) {
			leftEdge = tableStartPosX;
			for (int c = 1; c <= nCols; c++) {
				// r and c are 1-based; the array is 0-based.
				cellStr = getTableArray(r - 1, c - 1); 
				fillCell(g, cellStr, leftEdge, stringPosY, r, c);
				leftEdge += colWidth - 1;
				}
			stringPosY += rowHeight;
			}	
		}
		
	public void fillCell(Graphics g, String cellStr, int leftEdge, int stringPosY, int row, int col) {
		int stringStartPosX;
		if (cellStr != null) { // table may not have every cell filled
			// Centres the text in the column; a string wider than the column starts left of
			// leftEdge.
			stringStartPosX = leftEdge + (colWidth - tableFM.stringWidth(cellStr)) / 2;
			g.drawString(cellStr, stringStartPosX, stringPosY);
			}
		}
		
	}
