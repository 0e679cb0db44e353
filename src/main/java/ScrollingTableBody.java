/*
 * Draws a window of nVisRows rows of the inherited grid, starting at a 1-based first row that a
 * scrollbar sets, and paints a red bar over one chosen row while that row is in view. scrollTable
 * and setHilite only change state. paint draws the column borders, then the bar, then the cell
 * text, so the text stays on top of the bar.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Scrollbar;

class ScrollingTableBody extends TableBody {

	int nVisRows;				
	int firstVisRow;
	int visHeight;
	int [] hiliteRect;
	int    currHiliteRow;

	ScrollingTableBody(int rows, int cols, int visRows) {
			super(rows, cols);
			nVisRows = visRows;
			firstVisRow = 1;  // start calculations numbering cells from 1
			// Pixel height of the visible window; with the 15-pixel row height set in the
			// superclass, 10 visible rows give 150.
			visHeight = nVisRows * rowHeight;
			// Holds x, y, width and height of the bar; only y changes after construction.
			hiliteRect = new int [4];
			hiliteRect[0] = 1;
			hiliteRect[2] = getWidth() - 1;
			hiliteRect[3] = getRowHeight() - 1;
		}

	public int getVisHeight() {
		return visHeight;
	}
	
	public int getnVisRows() {
		return nVisRows;
		}

	public int getFirstVisRow() {
		return firstVisRow;
		}

	public int getLastVisRow() {
		return (firstVisRow + nVisRows - 1);
		}

	public void setFirstVisRow(int n) {
		firstVisRow = n;
		}
		
	public void scrollTable(Scrollbar sb) {
		// The scrollbar value is used directly as the 1-based first row, and the change shows only
		// on the next paint.
		setFirstVisRow(sb.getValue());
		}
	
	public int getCurrHiliteRow() {
		return currHiliteRow;
		}

	public void setHilite(int row, boolean repaint) {
		currHiliteRow = row;
		// For example, row 12 with first visible row 10 and row height 15 gives y = 2*15+1 = 31; a
		// y of 0 marks an out-of-view row, which drawHilite skips.
		if (row >= getFirstVisRow() && row <= getLastVisRow())
			hiliteRect[1] = (row - getFirstVisRow()) * getRowHeight() + 1;
		else
			hiliteRect[1] = 0;
		System.out.println("setHilite repaint");
		if (repaint)
			repaint();
		}
				
	public void drawHilite(Graphics g) {
		if (hiliteRect[1] > 0) {
			Color originalColor = g.getColor();
			g.setColor(Color.red);
			g.fillRect(hiliteRect[0], hiliteRect[1], hiliteRect[2], hiliteRect[3]);
			g.setColor(originalColor);
		}
	}

	public void paint(Graphics g) {
		System.out.println("ScrollingTableBody paint");
		drawTable(g, visHeight);
		drawHilite(g);
		fillTable(g, firstVisRow, firstVisRow + nVisRows - 1);
		}

	}
