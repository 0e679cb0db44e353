/*
 * Shows three labeled one-line boxes (start state, current state and rule used), stacked with
 * blank spacers in a six-row grid. The constructor measures the fonts to size the box and to place
 * each two-line label centered in a shared label column. The setters keep each value and mirror it
 * into the first line of its box. Setting the current state or the rule first saves the old value,
 * which gives undo one level to step back. Because undo goes through the same setters, two undos
 * in a row return to the later value.
 */
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

class StateBoxes extends Panel {

	TuringMachine owner;

	LabeledTextBox startStateBox;
	LabeledTextBox currStateBox;
	LabeledTextBox ruleUsedBox;

	String startState;
	String currState;
	String ruleUsed;
	String undoState;
	String undoRule;
	
	StateBoxes(TuringMachine turingMachine) { // given parent

		int             labelMarginL    = 5;
		int             labelMarginR    = 5;
		int             boxWthPixels    = 55;
		int             boxHgtLines     = 1;            // number of text lines in each box
		int             shadowOffset    = 0;
		int				labelHgtPixels	= 24;
		Font			labelFont       = new Font("Helvetica",Font.BOLD,10);
		Font			boxTextFont		= new Font("Helvetica",Font.PLAIN,10);
		int             boxTextAlign    = TextBox.CENTER;
		int[]           boxPos          = new int[2];
		int[]			startLabel1Pos  = new int[2];
		int[]			startLabel2Pos  = new int[2];
		int[]			currLabel1Pos  = new int[2];
		int[]			currLabel2Pos  = new int[2];
		int[]			ruleLabel1Pos  = new int[2];
		int[]			ruleLabel2Pos  = new int[2];
		int             labelColWth;                            // quantities needed to calc positions
		int             boxHgtPixels;
		int             label1PosY;
		int				label2PosY;

		owner = turingMachine;

		//-----------------------------------------------------------------------------------------------------------------------------
		FontMetrics labelFM = getFontMetrics(labelFont);
		FontMetrics boxFM   = getFontMetrics(boxTextFont);

		// pixel pos'n constants
		labelColWth = labelMarginL + labelFM.stringWidth("Current") + labelMarginR; // widest label plus margins
		labelHgtPixels = 2*labelFM.getHeight() - labelFM.getLeading(); // overridden by the fixed value below
		labelHgtPixels = 24;
		// With a box font height of 13, marginV is 6, so the box is 13 + 2*6 = 25 pixels high.
		boxHgtPixels   = getBoxHgtPixels(boxHgtLines, boxFM);
		boxPos[0]      = labelColWth;
		// In that example the box (25) is taller than the label (24), so the box's top is 1.
		boxPos[1]      = getBoxPosY(boxHgtPixels, labelHgtPixels);

		// Create text boxes
		startStateBox = new LabeledTextBox(boxWthPixels, boxHgtLines, boxPos, boxTextFont, boxTextAlign, shadowOffset);
		currStateBox  = new LabeledTextBox(boxWthPixels, boxHgtLines, boxPos, boxTextFont, boxTextAlign, shadowOffset);
		ruleUsedBox   = new LabeledTextBox(boxWthPixels, boxHgtLines, boxPos, boxTextFont, boxTextAlign, shadowOffset);

		// Label position
		label1PosY = getLabel1PosY(boxHgtPixels, labelHgtPixels, labelFM);
		// The second label line sits one font height below the first baseline.
		label2PosY = label1PosY + labelFM.getHeight();

		startLabel1Pos[1] = label1PosY;
		startLabel2Pos[1] = label2PosY;
		// Centering example: a column 50 wide and a word 20 wide give x = 15.
		startLabel1Pos[0] = (int) (0.5 * (labelColWth - labelFM.stringWidth("Start")));
		startLabel2Pos[0] = (int) (0.5 * (labelColWth - labelFM.stringWidth("State")));
		
		startStateBox.setLabel("Start", "State", labelFont, startLabel1Pos, startLabel2Pos);

		currLabel1Pos[1] = label1PosY;
		currLabel2Pos[1] = label2PosY;
		currLabel1Pos[0] = (int) (0.5 * (labelColWth - labelFM.stringWidth("Current")));
		currLabel2Pos[0] = (int) (0.5 * (labelColWth - labelFM.stringWidth("State")));
		
		currStateBox.setLabel("Current", "State", labelFont, currLabel1Pos, currLabel2Pos);

		ruleLabel1Pos[1] = label1PosY;
		ruleLabel2Pos[1] = label2PosY;
		ruleLabel1Pos[0] = (int) (0.5 * (labelColWth - labelFM.stringWidth("Rule")));
		ruleLabel2Pos[0] = (int) (0.5 * (labelColWth - labelFM.stringWidth("Used")));

		ruleUsedBox.setLabel("Rule", "Used", labelFont, ruleLabel1Pos, ruleLabel2Pos);
		
		startStateBox.setLabelHeight(labelHgtPixels);
		currStateBox.setLabelHeight(labelHgtPixels);
		ruleUsedBox.setLabelHeight(labelHgtPixels);
		startStateBox.setLabelColWidth(labelColWth);
		currStateBox.setLabelColWidth(labelColWth);
		ruleUsedBox.setLabelColWidth(labelColWth);
		// -----------------------------------------------------------------------------------------------------------------------------

		this.setLayout(new GridLayout(6, 1));

		this.add(startStateBox);
		this.add(new Label("")); // spacer
		this.add(currStateBox);
		this.add(new Label(""));
		this.add(ruleUsedBox);
		this.add(new Label(""));
		}

	public String getStartState() {
		return startState;
		}
		
	public String getCurrState() {
		return currState;
		}
		
	public String getRuleUsed() {
		return ruleUsed;
		}

	public void setStartState(String theStartState) {
		startState = theStartState;
		// The box's second line is left blank.
		String [] boxText = {startState, ""};
		startStateBox.setText(boxText);
		}
		
	public void setCurrState(String theCurrState) {
		// Keeps only the previous value, so undo can go back one step.
		undoState = currState;
		currState = theCurrState;
		String [] boxText = {currState, ""};
		currStateBox.setText(boxText);
		}
		
	public void setRuleUsed(String theRuleUsed) {
		undoRule = ruleUsed;
		ruleUsed = theRuleUsed;
		String [] boxText = {ruleUsed, ""};
		ruleUsedBox.setText(boxText);
		}
		
	public void initialize(String startState) {
		setStartState(startState);
		setCurrState(startState);
		// The rule box starts with a single space rather than a number.
		setRuleUsed(" ");
		}

	public void reset() {
		// Assigning currState first means setCurrState saves the start state as undoState, not the
		// state that was current before the reset.
		currState = startState;
		setCurrState(currState);
		setRuleUsed("");
		}

	public void undo() {
		// These setters also overwrite undoState and undoRule with the values being replaced.
		setCurrState(undoState);
		setRuleUsed(undoRule);
		}
		
	public void nextMove(String outputState, int ruleNum) {
		setCurrState(outputState);
		// The rule number is shown as decimal text.
		setRuleUsed(""+ruleNum);
		}

	public int getBoxHgtPixels(int boxHgtLines, FontMetrics boxFM) {
		// Half the font height, truncated, is used as the margin above and below the text.
		int marginV = (int) (0.5f * boxFM.getHeight());
		return boxHgtLines * boxFM.getHeight() + 2 * marginV;
		}
		
	public int getBoxPosY(int boxHgtPixels, int labelHgtPixels) {
		// A box taller than the label sits at y 1; otherwise it is centered, so a label 24 high
		// and a box 20 high give 1 + 2 = 3.
		if (boxHgtPixels > labelHgtPixels)
			return 1;
		else
			return 1 + (int) (0.5 * (labelHgtPixels - boxHgtPixels));
		}
		
	public int getLabel1PosY(int boxHgtPixels, int labelHgtPixels, FontMetrics labelFM) {
		int tmpVal;
		// When the box is taller, the first term is zero or negative, which raises the baseline: a
		// box 28 high against a label 24 high gives -2 plus the ascent.
		if (boxHgtPixels > labelHgtPixels)
			tmpVal = (int) (0.5 * (labelHgtPixels - boxHgtPixels)) + labelFM.getAscent();
		else
			tmpVal = (int) (0.5 * labelFM.getLeading()) + labelFM.getAscent();
		return tmpVal;
		}

	public Dimension minimumSize() {
		// The minimum size equals the fixed 150 x 170 preferred size.
		return preferredSize();
		}

	public Dimension preferredSize() {
		return new Dimension(150, 170);
		}

	}
