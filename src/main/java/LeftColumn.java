/*
 * Builds the rule-number column shown beside the main table. It stacks a "File:" header, a
 * two-line "Rule#" header and a one-column ScrollingTableBody whose rows read "1:", "2:" and so on
 * up to lastRow. Everything is placed at fixed pixel positions.
 */
import java.awt.Font;
import java.awt.Panel;

class LeftColumn extends Panel
{
	ScrollingTableBody leftColTableBody;
	TextBox fileHdr, ruleHdr;


	LeftColumn(int lastRow)
	{
		leftColTableBody = new ScrollingTableBody(lastRow, 1, 8);

		for (int row = 0; row < lastRow; row++) {
			String rowName = Integer.toString(row+1).concat(":");
			leftColTableBody.setTableArray(row, 0, rowName);
		}

		int headerWidth = 44;
		Font headerFont = new Font("Helvetica", Font.PLAIN, 10);

		int[] fileHdrPos = {0, 0};
		String [] fileHdrText = {"File:", ""};
		fileHdr = new TextBox(headerWidth, 1, fileHdrPos, headerFont, TextBox.LEFT);
		fileHdr.setText(fileHdrText);

		int[] ruleHdrPos = {0, 0};
		String [] ruleHdrText = {"", "Rule#"};
		ruleHdr = new TextBox(headerWidth, 2, ruleHdrPos, headerFont, TextBox.LEFT);
		ruleHdr.setText(ruleHdrText);

		setLayout(null);
		fileHdr.reshape(0, 0, headerWidth, 24);
		add(fileHdr);
		ruleHdr.reshape(0, 24, headerWidth, 38);
		add(ruleHdr);
		// The body starts at y 61, while ruleHdr spans 24 to 62, so the two overlap by one pixel.
		leftColTableBody.reshape(0, 61, headerWidth, 185);
		add(leftColTableBody);
	}


	public ScrollingTableBody getLeftColTableBody()
	{
		return leftColTableBody;
	}
}
