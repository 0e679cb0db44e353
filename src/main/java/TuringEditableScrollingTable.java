/*
 * Treats the rows of an editable scrolling table as machine rules with five columns: input state,
 * input symbol, output state, output symbol and move. It finds the rule matching a state and
 * symbol pair and returns its outputs. A separate left-column body scrolls in step with the shared
 * scrollbar. Rule numbers are 1-based row indices passed to getRow.
 */
import java.awt.Event;

class TuringEditableScrollingTable extends EditableScrollingTable {
    final static int INPUTSTATE = 0;
    final static int INPUTSYMBOL = 1;
    final static int OUTPUTSTATE = 2;
    final static int OUTPUTSYMBOL = 3;
    final static int MOVE = 4;
    ScrollingTableBody leftColTableBody;
    int[] ruleRect;

    TuringEditableScrollingTable(int maxRows, int nColumns, int nVisibleRows, ScrollingTableBody leftColTableBody) {
        super(maxRows, nColumns, nVisibleRows);
        this.leftColTableBody = leftColTableBody;
        ruleRect = new int[4];
    }

    public String[] getRule(int ruleNum) {
        return getRow(ruleNum);
    }

    /**
     * Returns 0 when no row matches, the row number when exactly one matches, and -1 when two or
     * more match. Example: rows 2 and 5 both match, so the result goes from 0 to 2 to -1.
     */
    public int getRuleNum(String inputState, String inputSymbol) {
        int currRuleNum = 0;
        int endRuleNum = getnRows();
        String[] currRule;
        // All rows are scanned even after a match so that duplicates are detected.
        for (int i = 1; i <= endRuleNum; i++) {
            currRule = getRow(i);
            if (currRule[INPUTSTATE].equals(inputState) && currRule[INPUTSYMBOL].equals(inputSymbol)) {
                if (currRuleNum == 0)
                    currRuleNum = i;
                else
                    currRuleNum = -1;
            }
        }
        return currRuleNum;
    }

    /**
     * A ruleNum of 0 or less leaves the state and symbol unchanged and yields the move "STOP".
     */
    public String[] getOutput(int ruleNum, String state, String symbol) {
        String[] output = new String[3];
        output[0] = state;
        output[1] = symbol;
        output[2] = "STOP";
        if (ruleNum > 0) {
            String currRule[] = getRow(ruleNum);
            output[0] = currRule[OUTPUTSTATE];
            output[1] = currRule[OUTPUTSYMBOL];
            output[2] = currRule[MOVE];
        }
        return output;
    }

    public boolean handleEvent(Event evt) {
        if (evt.target.equals(sb)) {
            if (evt.id == Event.SCROLL_LINE_UP ||
                evt.id == Event.SCROLL_LINE_DOWN ||
                evt.id == Event.SCROLL_PAGE_UP ||
                evt.id == Event.SCROLL_PAGE_DOWN ||
                evt.id == Event.SCROLL_ABSOLUTE) {
                estb.scrollTable(sb);
                // Reapplies the highlight to the current highlight row after the body has
                // scrolled.
                estb.setHilite(estb.getCurrHiliteRow(), false);
                // Keeps the row labels aligned with the rule rows.
                leftColTableBody.scrollTable(sb);    // scroll the left column along with the table
                System.out.println("leftColTableBody repaint");
                leftColTableBody.repaint();
                return true;   // signals that no further handling of event required
            }
            else
                return super.handleEvent(evt);
        }
        else
            return super.handleEvent(evt);
    }
} // class TuringEditableScrollingTable
