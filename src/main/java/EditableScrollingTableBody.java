import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Scrollbar;

class EditableScrollingTableBody extends ScrollingTableBody
{
	Rectangle tableBodyRect;  //the rectangle enclosing the table body only.
	int[] absFocusCell; //{row,col} of actual focused cell.
	Rectangle[][] cellCoords;  // each cell's {{X0,Y0},{X1,Y1}} and size
	int[][] cursorArrayX, cursorArrayTopY, cursorArrayBottomY;
	boolean editing; // currently in edit state

	boolean alreadyPainted = false;


	EditableScrollingTableBody(int rows, int cols, int visRows)
	{
		// Create editable table of rows & columns in tableBody (inherits
		// ScrollingTableBody, table array)
		super(rows, cols, visRows);

		tableBodyRect = new Rectangle(tableStartPosX, tableStartPosY, tableWidth, visHeight);
		absFocusCell = new int[2];
		cellCoords = calcCellCoords();
		cursorArrayX = new int[nRows][nCols];
		cursorArrayTopY = new int[nRows][nCols];
		cursorArrayBottomY = new int[nRows][nCols];
	}


	public Rectangle[][] calcCellCoords()
	{
		/*
		// Create an array that has an entry for the {X0,Y0} coords
		// and width and height of each cell in a row.
		*/

		Rectangle[][] cellRects = new Rectangle[nRows][nCols];
		int cellUpperLeftX;
		int cellUpperLeftY = tableStartPosY; //(X,Y) Upper left coords of cell to draw

		for (int r = 0; r < nVisRows; r++) {
			cellUpperLeftX = tableStartPosX;
			for (int c = 0; c < nCols; c++) {
				cellRects[r][c] = new Rectangle(cellUpperLeftX, cellUpperLeftY, colWidth, rowHeight);
				cellUpperLeftX += colWidth;
			}
			cellUpperLeftY += rowHeight;
		}

		return cellRects;
	}


	public boolean mouseDown(Event evt, int x, int y)
	{
		if (tableBodyRect.inside(x, y)) {
			editCell(x, y);
			return true;
		} else
			return super.mouseDown(evt, x, y);
	}


	public void editCell(int x, int y)
	{
		// Gets the focus cell on which user has clicked
		// editing info and turns on cursor

		// Determine focused cell by iterating through each cell & checking if
		// passed coord is within its rectangular boundaries.
		int[] relFocusCell = getRelFocusCell(x, y);

		absFocusCell[0] = relFocusCell[0] + firstVisRow - 1;
		absFocusCell[1] = relFocusCell[1]; // column number same for relative & absolute

		editing = true;
		System.out.println("editCell repaint");
		repaint();
	}


	public void stopEditing()
	{
		editing = false;
	}


	public int[] getRelFocusCell(int x, int y)
	{
		int[] relFocusCell = new int[2];
		Rectangle cellRect = cellCoords[0][0]; // typed to shut compiler up

		for (int r = 0; r < nVisRows; r++) {
			for (int c = 0; c < nCols; c++) {
				cellRect = cellCoords[r][c];
				if (cellRect.inside(x, y)) {
					relFocusCell[0] = r;
					relFocusCell[1] = c;
					break;
				}
			}
			if (cellRect.inside(x, y))
				break;
		}

		return relFocusCell;
	}


	public void fillCell(Graphics g, String cellStr, int leftEdge, int stringPosY, int row, int col)
	{
		// called from super.paint()
        // Fill each cell with text stored in the table
		// get coords for the cursor (at end of text)

		int cursorX, cursorTopY, cursorBottomY;

        // Draw text if any present in table.
		if (null != cellStr) {
			super.fillCell(g, cellStr, leftEdge, stringPosY, row, col);
			// puts the start of the cursor at the end of text
			cursorX = leftEdge + colWidth - ((colWidth - tableFM.stringWidth(cellStr)) / 2);
		} else
			cursorX = (leftEdge + (colWidth / 2)); // center of cell

		// put cursor above cell
		cursorTopY = stringPosY - tableFM.getAscent();
		// put cursor below cell.
		cursorBottomY = (stringPosY + tableFM.getDescent());

		cursorArrayX[row-1][col-1] = cursorX;
		cursorArrayTopY[row-1][col-1] = cursorTopY;
		cursorArrayBottomY[row-1][col-1] = cursorBottomY;
	}



	public void scrollTable(Scrollbar sb)
	{
		// scrolling stops editing
		// scroll bar calls this function

		setFirstVisRow(sb.getValue());
		stopEditing();
		alreadyPainted = false;
		System.out.println("scrollTable EditableScrollingTableBody repaint");
		repaint();
	}


	public void paint(Graphics g)
	{
		super.paint(g); //draws whole table again -> whenever scroll occurs.
		if (editing)
			drawCursor(g);
		else
			eraseCursor(g);
		System.out.println("EditableScrollingTableBody paint");
	}


	public void drawCursor(Graphics g)
	{
		int row = absFocusCell[0];
		int col = absFocusCell[1];
		int cursorX = cursorArrayX[row][col];
		int cursorTopY = cursorArrayTopY[row][col];
		int cursorBottomY = cursorArrayBottomY[row][col];

		g.drawLine(cursorX, cursorTopY, cursorX, cursorBottomY);
	}


	public void eraseCursor(Graphics g)
	{
		g.setColor(Color.white);
		drawCursor(g);
	}


	public boolean keyDown(Event evt, int key)
	{
		if (editing) {
			int row = absFocusCell[0];
			int col = absFocusCell[1];
			String cellStr = getTableArray(row, col);
			if (key == Event.BACK_SPACE) {
				if (cellStr.length() > 0)
					setTableArray(row, col, cellStr.substring(0, cellStr.length()-1));
			}
			else if (col == TuringEditableScrollingTable.MOVE && key != 'R' && key != 'r' && key != 'L' && key != 'l')
				new MsgBox("Must enter a \"R\" or a \"L\" in this column.", this);
			else if ((col == TuringEditableScrollingTable.INPUTSTATE || col == TuringEditableScrollingTable.OUTPUTSTATE) && (key < 48 || key > 57)) // only allow numeric values in state columns
				new MsgBox("Must enter an integer in column " + (col+1) + ".", this);
			else if (cellStr.length() < colTextChars)
				setTableArray(row, col, cellStr + (char) key);
			repaint();
			return true;
		} else
			return super.keyDown(evt, key);
	}
}
