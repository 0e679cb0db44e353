import java.awt.Font;
import java.awt.Graphics;

class LabeledTextBox extends TextBox
{
	/*
	// Creates a labeled text box with setable spacing and text options ...
		the container sets the total width and height
	// label Handling:
		labels drawn directly for simplicity
		width is defined by LabelColWth
		label1 is top, left aligned in its box
		label2 is bottom, left aligned in its box
		labels are drawn onto containing panel
	*/

	Font labelFont;
	String label1, label2;
	int[] label1Pos, label2Pos;
	//Note: labelHgt in pixels, labelWth in characters of currentFont.
	int labelHgt, labelColWth;


	LabeledTextBox(int boxWthPixels, int boxHgtLines, int[] boxPos, Font boxTextFont, int boxTextAlign, int shadowOffset)
	{
		// Creates box without defined labels
		super(boxWthPixels, boxHgtLines, boxPos, boxTextFont, boxTextAlign, shadowOffset);
	}


	LabeledTextBox(int boxWthPixels, int boxHgtLines, int[] boxPos, Font boxTextFont, int boxTextAlign)
	{
		// Creates box without defined labels
		super(boxWthPixels, boxHgtLines, boxPos, boxTextFont, boxTextAlign);
	}


	public String getText()
	{
		return super.getText();
	}


	public void setLabel(String boxLabel1, String boxLabel2, Font boxLabelFont, int[] label1Position, int[] label2Position)
	{
		// Defines labels and creates text box
		// get labels and label sting positins from creating function
		label1 = boxLabel1; label2 =  boxLabel2;
		label1Pos = label1Position; label2Pos = label2Position;
		labelFont = boxLabelFont;
	}


	public void setLabelHeight(int labelHgt)
	{
		// labelHgt in pixels, height from baseline to baseline
		this.labelHgt = labelHgt;
	}


	public void setLabelColWidth(int labelColWth)
	{
		// Set the current labelCol width based on the ..
			// ... container setting the labels drawn in the column
		this.labelColWth = labelColWth;
	}


	public void paint(Graphics g)
	{
		// Paint labels in the container first then call paint for text box
		// draw labels against left edge
		g.setFont(labelFont);
		g.drawString(label1, label1Pos[0], label1Pos[1]+2);
		g.drawString(label2, label2Pos[0], label2Pos[1]+2);

		// draw corrolating text locations
		super.paint(g);
	}
}
