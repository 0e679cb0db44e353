import java.awt.Color;
import java.awt.Panel;
import java.awt.Scrollbar;

// EditableScrollingTable has both a table and a scroll bar to move up and down table

class EditableScrollingTable extends Panel
{
	EditableScrollingTableBody estb;
	Scrollbar sb;


	EditableScrollingTable(int rows, int cols, int visRows)
	{
		// Create table and scroll bar to move up and down through the table.
		super();
		estb = new EditableScrollingTableBody(rows, cols, visRows);
		sb = new Scrollbar(Scrollbar.VERTICAL);
		sb.setBackground(Color.white);
		initScrollBar(sb, estb.getnRows(), estb.getnVisRows(), estb.getFirstVisRow());

		// Place items in Panel: row1-table, scrollBar
		setLayout(null);
		estb.reshape(0, 0, 210, 185);
		add(estb);
		sb.reshape(210, 0, 15, 121);
		add(sb);
	}

    public int getColWidth() { return estb.getColWidth(); }
    public int getRowHeight() { return estb.getRowHeight(); }
	public int getTableBodyWidth() { return estb.getWidth(); }
	public int getVisHeight() { return estb.getVisHeight(); }
	public int getnRows() { return estb.getnRows(); }
	public int getnVisRows() { return estb.getnVisRows(); }
	public int getFirstVisRow() { return estb.getFirstVisRow(); }
	public int getLastVisRow() { return estb.getLastVisRow(); }
	public String[][] getTableContents() { return estb.getTableContents(); }
	public int getnNonEmptyRows() { return estb.getnNonEmptyRows(); }
	public String[] getRow(int rowNum) { return estb.getRow(rowNum); }
	public int getScrollBarWidth() { return sb.preferredSize().width; }
	public void setHilite(int row, boolean repaint) { estb.setHilite(row, repaint); }
	public void setTableArray(int row, int col, String cellStr) { estb.setTableArray(row, col, cellStr); }


	public void initScrollBar(Scrollbar sb, int totalCells, int visCells, int firstVisCell)
	{
		int value, visible, minimum, maximum;

		value = 1;
		visible = visCells;
		minimum = firstVisCell;
		// AWT's maximum is the largest value plus the visible amount.
		maximum = totalCells - visCells + 1 + visible;
		sb.setValues(value, visible, minimum, maximum);
	}
}
