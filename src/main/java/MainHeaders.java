/*
 * Builds the header block above the main table: a 225-pixel "TM1" filename line, with an INPUT
 * header and an OUTPUT header side by side beneath it. Each header is placed with absolute pixel
 * coordinates.
 */
import java.awt.Font;
import java.awt.Panel;

class MainHeaders extends Panel
{
	TextBox fileNameHdr, inputHdr, outputHdr;
	int realHeaderWidth = 225, fileNameHeight = 24, inputHdrWidth = 85;


	MainHeaders(EditableScrollingTable inputOutputTable)
	{
		int headerWidth = realHeaderWidth;
		Font headerFont = new Font("Helvetica", Font.PLAIN, 10);

		int[] fileNameHdrPos = {0, 0};
		String [] fileNameHdrText = {"TM1", ""};
		fileNameHdr = new TextBox(headerWidth, 1, fileNameHdrPos, headerFont, TextBox.LEFT);
		fileNameHdr.setText(fileNameHdrText);

		headerWidth = inputHdrWidth;
		int[] inputHdrPos = {0, 0};
		String [] inputHdrText = {"INPUT", "State Symbol"};
		inputHdr = new TextBox(headerWidth, 2, inputHdrPos, headerFont, TextBox.CENTER);
		inputHdr.setText(inputHdrText);

		// The output width is 225 - 85 + 1 = 141. Placed at x 84, it shares one pixel column with
		// the input header and ends exactly at 225.
		headerWidth = realHeaderWidth - inputHdrWidth + 1;
		int[] outputHdrPos = {0, 0};
		String [] outputHdrText = {"OUTPUT", "State  Symbol  Move   "};
		outputHdr = new TextBox(headerWidth, 2, outputHdrPos, headerFont, TextBox.CENTER);
		outputHdr.setText(outputHdrText);

		setLayout(null);
		fileNameHdr.reshape(0, 0, realHeaderWidth, fileNameHeight);
		add(fileNameHdr);
		inputHdr.reshape(0, fileNameHeight, inputHdrWidth, 38);
		add(inputHdr);
		outputHdr.reshape(inputHdrWidth-1, fileNameHeight, realHeaderWidth - inputHdrWidth + 1, 38);
		add(outputHdr);
	}
}
